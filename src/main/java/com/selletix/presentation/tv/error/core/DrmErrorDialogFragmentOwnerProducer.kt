package com.selletix.presentation.tv.error.core

import kotlin.jvm.internal.Lambda
import drm.error.DrmErrorDialogFragment

// Supplies the fragment itself as the view model owner.
class DrmErrorDialogFragmentOwnerProducer(
    val ownerProducer: DrmErrorDialogFragment
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The lambda takes no arguments and always yields the same fragment, which serves as the view
     * model owner.
     */
    override fun invoke(): Any? {
        return ownerProducer
    }
}
