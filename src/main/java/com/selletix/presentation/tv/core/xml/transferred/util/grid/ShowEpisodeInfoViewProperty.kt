/*
 * Turns a GridItemInfoStubsBinding into a bound property reference that reads its channelInfo
 * field.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's channelInfo
internal class ShowEpisodeInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * The result is typed Any?, so callers must cast it back to the view type they expect.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).channelInfo
}
