/*
 * Exposes playerChannelInfo of a GridItemInfoStubsBinding as a property reference bound to that
 * binding.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's playerChannelInfo
internal class ShowSeasonInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Returns the field as Any?, leaving the caller to cast it to the expected view type.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).playerChannelInfo
}
