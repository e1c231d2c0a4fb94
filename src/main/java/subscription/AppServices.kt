package subscription

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.subscription.payment.PaymentFlowDialogFragment
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import content.banner.LiveChannelsSource
import orderstatus.OrderStatusListener

/**
 * Opens the subscription (payment) flow for a tier from the player screens. Once the order
 * status source reports the result, the player's [showSubscription] callback runs if the order
 * went through. The flow reads the tier from its asset data.
 */
class AppServices(private val orderStatusSource: LiveChannelsSource) {

    fun showSubscription(
        fragmentManager: FragmentManager,
        context: Context,
        tierId: String,
        upsellCriteria: TierUpsellCriteriaUi,
        continueWatchingContentId: String?,
        authNavigationCallback: () -> Unit,
    ) {
        orderStatusSource.addListener(object : OrderStatusListener {
            override fun onOrderStatusChanged(isOrdered: Boolean) {
                orderStatusSource.removeListener(this)
                if (isOrdered) authNavigationCallback()
            }
        })
        val dialog = PaymentFlowDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("asset_data", AssetData(tierId, ""))
        dialog.arguments = bundle
        dialog.show(fragmentManager, "PAYMENT_DIALOG")
    }
}
