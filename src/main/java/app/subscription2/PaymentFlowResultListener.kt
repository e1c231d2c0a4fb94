/*
 * Result listener that forwards the "payment_flow_action" string and the whole bundle to
 * SubscriptionDetailsFragment.onFragmentResult, the same way for either kind.
 */
package app.subscription2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsFragment

class PaymentFlowResultListener(
    private val fragment: SubscriptionDetailsFragment,
    private val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val action = bundle.getString("payment_flow_action")
                // A bundle without the action key is forwarded with an empty string, so the
                // fragment never gets null.
                fragment.onFragmentResult(action ?: "", bundle)
            }
            else -> {
                val action = bundle.getString("payment_flow_action")
                fragment.onFragmentResult(action ?: "", bundle)
            }
        }
    }
}
