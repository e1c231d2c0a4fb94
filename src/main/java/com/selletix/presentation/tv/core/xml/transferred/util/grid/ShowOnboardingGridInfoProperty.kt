/*
 * Provides onboardingInfo from a GridItemInfoStubsBinding as a property reference that takes all
 * its descriptor values from the caller.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's onboardingGridInfo
internal class ShowOnboardingGridInfoProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Reads onboardingInfo, the same field ShowOnboardingGridInfoFallbackProperty reads, but on
     * the receiver passed in here.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).onboardingInfo
}
