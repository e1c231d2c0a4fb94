/*
 * Applies VOD progress updates one key at a time. For each map entry it starts a retrying
 * operation on the fragment's lifecycle scope, which resolves a target from the key and applies
 * that entry's inner map of floats to it. invoke only delegates to applyVodProgressUpdates.
 */
package com.ixdezo.tv.ui.main.grid.ui

import androidx.lifecycle.lifecycleScope
import com.selletix.presentation.tv.core.xml.transferred.util.coroutines.retryOperation
import kotlin.jvm.internal.FunctionReferenceImpl
import retryactions.RetryAction

internal class AbstractHomeGridFragmentInitObservers12(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<Map<String, Map<String, Float>>, Any?> {

    override fun invoke(map: Map<String, Map<String, Float>>) {
        applyVodProgressUpdates(map)
    }

    fun applyVodProgressUpdates(p0: Map<String, Map<String, Float>>) {
        val fragment = this.receiver as AbstractHomeGridFragment<*>
        for ((key, value) in p0) {
            // Each key gets its own retryOperation call, so an empty map starts none, and every
            // call runs on lifecycleScope, which ends it when the fragment's lifecycle is
            // destroyed.
            retryOperation(
                fragment.lifecycleScope,
                10,
                200L,
                AbstractHomeGridFragmentApplyVodProgressUpdates1(fragment, key),
                VodProgressUpdateAction(fragment, value),
                RetryAction(1)
            )
        }
    }
}
