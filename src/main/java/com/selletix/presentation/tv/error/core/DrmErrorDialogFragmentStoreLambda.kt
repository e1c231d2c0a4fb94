package com.selletix.presentation.tv.error.core

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import kotlin.Lazy as LazyValue

// Returns the view model store of the lazily resolved owner.
class DrmErrorDialogFragmentStoreLambda(
    val viewModelLazy: LazyValue<*>
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Reading the lazy value resolves the owner on first call, and the cast fails if it is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): Any? {
        return (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
