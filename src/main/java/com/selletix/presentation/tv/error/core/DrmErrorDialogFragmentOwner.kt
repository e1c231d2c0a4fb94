package com.selletix.presentation.tv.error.core

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Resolves the owner produced above as a view model store owner.
class DrmErrorDialogFragmentOwner(
    val ownerProducer: DrmErrorDialogFragmentOwnerProducer
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
