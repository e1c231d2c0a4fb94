/*
 * Supplies view model creation extras on demand for the dialog's lazily resolved owner, reading
 * the lazy value on each call.
 */
package com.selletix.presentation.tv.error.core

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras
import kotlin.jvm.internal.Lambda
import kotlin.Lazy as LazyValue

// Uses the owner's default creation extras, or empty extras when it has none.
class DrmErrorDialogFragmentExtrasLambda(
    val viewModelLazy: LazyValue<*>
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Reading the lazy resolves the owner; a value that is not a ViewModelStoreOwner makes the
        // cast fail.
        val vmOwner = this.viewModelLazy.value as ViewModelStoreOwner
        return if (vmOwner is HasDefaultViewModelProviderFactory) vmOwner.defaultViewModelCreationExtras else EmptyCreationExtras
    }
}
