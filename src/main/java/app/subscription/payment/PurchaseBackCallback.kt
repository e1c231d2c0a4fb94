/*
 * Callback with one argument for PurchaseFlowFragment. Kind 0 is a back handler: it finishes the
 * flow without an update only when the fragment is not enabled. Kind 1 finishes the flow and uses
 * the Boolean argument as the update flag. Any other kind publishes the given Bundle as
 * payment_flow_result. It then either dismisses the hosting PaymentFlowDialogFragment or, outside
 * a dialog, drops homeNavJob and dispatches back to the activity again.
 */
package app.subscription.payment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment

class PurchaseBackCallback(
    private val fragment: PurchaseFlowFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?): Unit {
        when (kind) {
            0 -> {
                val callback = o as OnBackPressedCallback

                if (fragment.isEnabled().not()) {
                    fragment.finishFlow(false)
                }
                return Unit
            }

            1 -> {
                val success = o as Boolean
                fragment.finishFlow(success)
                return Unit
            }

            else -> {
                val result = o as Bundle

                // Marked before publishing, so handleBackPress in the dialog does not publish a
                // second result for this fragment.
                fragment.resultPublished = true
                fragment.parentFragmentManager.setFragmentResult("payment_flow_result", result)
                val parent = fragment.parentFragment
                if (parent is PaymentFlowDialogFragment) {
                    // Shown inside the dialog: publish the current screen's pending result
                    // and dismiss the dialog.
                    val top = parent.childFragmentManager
                        .findFragmentById(parent.containerId) as? PurchaseFlowFragment
                    // If the top fragment is this same fragment, the flag set above skips this
                    // block. It only runs for a different flow fragment that still holds an
                    // unpublished result.
                    if (top != null && !top.resultPublished) {
                        top.resultPublished = true
                        val pair = top.pendingResult
                        val bundle = Bundle(pair.second)
                        bundle.putString("payment_flow_action", pair.first)
                        top.parentFragmentManager.setFragmentResult("payment_flow_result", bundle)
                    }
                    runCatching { parent.dismiss() }
                } else {
                    // homeNavJob is disabled and cleared before back is dispatched, so it cannot
                    // take this press.
                    fragment.homeNavJob?.isEnabled = false
                    fragment.homeNavJob = null
                    fragment.requireActivity()
                        .onBackPressedDispatcher.onBackPressed()
                }
                return Unit
            }
        }
    }
}
