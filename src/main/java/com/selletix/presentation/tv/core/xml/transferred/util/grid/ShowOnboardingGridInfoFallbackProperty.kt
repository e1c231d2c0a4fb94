package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Unbound variant of the reference to the binding's onboardingGridInfo
internal class ShowOnboardingGridInfoFallbackProperty protected constructor() :
    PropertyReference0Impl(null, null, null, null, 0) {

    /**
     * The constructor passes a null receiver, so this cast throws unless a binding receiver is
     * supplied some other way.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).onboardingInfo
}
