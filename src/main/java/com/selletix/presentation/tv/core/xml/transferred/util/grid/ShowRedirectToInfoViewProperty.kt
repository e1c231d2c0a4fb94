/*
 * Reads onboardingInfo from the bound GridItemInfoStubsBinding, the same field
 * ShowOnboardingGridInfoProperty exposes.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import app.binding.GridItemInfoStubsBinding
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to the binding's onboardingInfo
internal class ShowRedirectToInfoViewProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * The receiver is cast each time get runs, so a null or foreign receiver throws instead of
     * returning null.
     */
    override fun get(): Any? = (receiver as GridItemInfoStubsBinding).onboardingInfo
}
