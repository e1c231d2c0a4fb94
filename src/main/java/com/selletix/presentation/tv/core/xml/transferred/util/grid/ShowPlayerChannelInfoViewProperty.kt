/*
 * Lets menuInfo on a GridItemInfoStubsBinding be read through a bound, zero-argument property
 * reference.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's menuInfo
internal class ShowPlayerChannelInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * The cast is the only check on the receiver, so the binding must be supplied at construction.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).menuInfo
}
