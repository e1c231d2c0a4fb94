package com.selletix.presentation.tv.error.core

import functions.Action
import kotlin.jvm.internal.Lambda
import drm.error.DrmErrorDialogFragment

// Supplies the fragment itself as the view model owner.
class DrmErrorDialogFragmentOwnerProducer(
    val ownerProducer: DrmErrorDialogFragment
) : Lambda<Any?>(0), Action {
    /**
     * The lambda takes no arguments and always yields the same fragment, which serves as the view
     * model owner.
     */
    override fun invoke(): Any? {
        return ownerProducer
    }
}
