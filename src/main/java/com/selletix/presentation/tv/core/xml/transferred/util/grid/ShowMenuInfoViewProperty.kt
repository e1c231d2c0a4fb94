/*
 * A second bound reference to episodeInfo on a GridItemInfoStubsBinding, built through
 * PropertyReference0Impl.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's episodeInfo
internal class ShowMenuInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * This is the same read as ShowCGAllInfoViewProperty, so for one binding both references
     * return the same object.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).episodeInfo
}
