/*
 * Wraps a GridItemInfoStubsBinding receiver as a no-argument property reference that reads its
 * assetInfo.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's assetInfo
internal class ShowAssetInfoViewForAutoPlayNextMovieProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * The stored receiver is cast on each call, so a receiver that is null or of another type
     * throws here.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).assetInfo
}
