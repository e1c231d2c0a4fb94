/*
 * Binds a GridItemInfoStubsBinding to a no-argument property reference that reads compilationInfo.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's compilationInfo
internal class ShowEventLiveOrRecordInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Fails with a cast exception if the receiver given to the constructor was null or of another
     * class.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).compilationInfo
}
