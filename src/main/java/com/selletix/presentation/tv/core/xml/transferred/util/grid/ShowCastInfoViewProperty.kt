/*
 * Adapts a GridItemInfoStubsBinding into a property reference whose get yields its
 * assetInfoAutoPlayNext.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's assetInfoAutoPlayNext
internal class ShowCastInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Owner, name, signature and flags only go to the superclass, and the lookup itself uses just
     * the receiver.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).assetInfoAutoPlayNext
}
