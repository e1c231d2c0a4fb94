/*
 * Reads episodeInfo from a GridItemInfoStubsBinding held as the receiver of a zero-argument
 * property reference.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's episodeInfo
internal class ShowCGAllInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * The receiver must be that binding type, and any other value fails the cast.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).episodeInfo
}
