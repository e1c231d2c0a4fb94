package app.payment.result

import androidx.fragment.app.FragmentManager

/** Removes itself once the result flow has been resolved. */
class BackStackListener(
    val host: PaymentFlowController,
) : FragmentManager.OnBackStackChangedListener {

    /**
     * Runs on every back stack change while registered, so a scan only finds the entry gone after
     * a pop or a clear-all has removed it.
     */
    override fun onBackStackChanged() {
        val fragmentManager = host.fragmentManager
        val tagInBackStack = (0 until fragmentManager.backStackEntryCount).any { idx ->
            val tag = fragmentManager.getBackStackEntryAt(idx).name
            // Must match RESULT_TAG in PaymentFlowController, which is the name given to the back
            // stack entry that opens the result flow.
            tag == "for_result:payment_flow_inflow_result"
        }

        if (!tagInBackStack) {
            // The result entry has left the back stack, so drop the pending result
            val resultTag = if (host.resultHolder != null) "for_result:payment_flow_inflow_result" else null
            if (resultTag == "for_result:payment_flow_inflow_result") {
                // Clearing the holder makes later ReturnResult intents go to onResult instead of
                // the fragment result.
                host.resultHolder = null
            }
            // Remove this listener
            fragmentManager.removeOnBackStackChangedListener(this)
        }
    }
}
