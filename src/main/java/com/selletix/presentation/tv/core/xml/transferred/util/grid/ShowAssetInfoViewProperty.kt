/*
 * Presents the actorInfo field of a bound GridItemInfoStubsBinding through PropertyReference0Impl,
 * passing all five constructor arguments on unchanged.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's actorInfo
internal class ShowAssetInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Returns the actorInfo value at the time of the call, not one captured at construction.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).actorInfo
}
