package subscriptionflow

import android.os.Bundle
import com.ixdezo.tv.ui.main.MainFragment
import subscription.banner.SubscriptionBannerArgs

/**
 * Receives the subscription flow's "payment_flow_result" bundle opened from a subscription banner
 * and hands it to the main fragment's result listener; focus goes back to the main screen when the
 * banner asked for it.
 */
internal class SubscriptionResultAction(
    private val kind: Int,
    private val args: SubscriptionBannerArgs,
    private val fragment: MainFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        fragment.onFragmentResult(result.getString("payment_flow_action").orEmpty(), result)
        if (args.needRestoreFocus) {
            fragment.view?.requestFocus()
        }
    }
}
