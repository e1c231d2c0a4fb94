/*
 * Chooses the view model factory when invoked: the lazily resolved owner's default factory when it
 * provides one, otherwise the dialog fragment's own default factory.
 */
package com.selletix.presentation.tv.error.core

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import drm.error.DrmErrorDialogFragment
import kotlin.Lazy as LazyValue

// Uses the owner's default factory, falling back to the fragment's own factory.
class DrmErrorDialogFragmentFactoryLambda(
    val ownerProvider: DrmErrorDialogFragment,
    val viewModelLazy: LazyValue<*>
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): ViewModelProvider.Factory {
        val vmOwner = this.viewModelLazy.value as ViewModelStoreOwner
        // An owner without the default-factory interface gives null here, which sends the elvis
        // below to the fragment's factory.
        val factory = if (vmOwner is HasDefaultViewModelProviderFactory) vmOwner.defaultViewModelProviderFactory else null
        return factory ?: this.ownerProvider.defaultViewModelProviderFactory
    }
}
