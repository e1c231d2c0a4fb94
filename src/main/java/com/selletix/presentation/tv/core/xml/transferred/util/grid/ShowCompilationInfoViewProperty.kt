/*
 * Gives reflective, zero-argument access to castCrewInfo on the GridItemInfoStubsBinding passed as
 * receiver.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's castCrewInfo
internal class ShowCompilationInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Reads the binding anew on each call rather than caching a value.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).castCrewInfo
}
