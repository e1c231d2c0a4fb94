/*
 * Runs the inner QR coroutine each time the dialog's view lifecycle reaches STARTED and cancels it
 * when the lifecycle drops below STARTED; repeatOnLifecycle resumes only once the lifecycle is
 * destroyed.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class OnViewCreatedLifecycleCoroutine(
    private val dialog: SuperPowerState2Dialog,
) {

    /**
     * Lifecycle coroutine:
     * ```
     * viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
     *   <inner coroutine>
     * }
     * ```
     */
    suspend fun invokeSuspend() {
        dialog.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            OnViewCreatedInnerCoroutine(dialog).invokeSuspend()
        }
    }
}
