/*
 * Handles the actions sent back from the payment failure screen. The router is read from the
 * coordinator's routerContract on every call. A callback action passes a parcelable callback type
 * to the router. A top-up action opens the account replenishment dialog with the balance from the
 * bundle. A close action goes to the wrapped delegate, and any other action string does nothing.
 */
package app.callback

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import on.QrCodeCallback

class PaymentFailureActionHandler(
    private val delegate: QrCodeCallback,
    private val coordinator: SubscriptionResultHandler
) : QrCodeCallback {
    override fun onAction(action: String, data: Bundle) {
        // The cast runs before the action is checked, so even a close action throws
        // ClassCastException if routerContract is not a SubscriptionDialogRouterContract.
        val router = coordinator.routerContract as SubscriptionDialogRouterContract
        when (action) {
            "payment_failure_action_callback" -> {
                // API 34 and later use the typed getParcelable. Older versions use the untyped
                // call with a safe cast. A missing value or one of another type falls back to
                // Default.
                val callbackType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    data.getParcelable("arg_callback_type", SubscriptionCallbackType::class.java)
                } else {
                    @Suppress("DEPRECATION") data.getParcelable<Parcelable>("arg_callback_type") as? SubscriptionCallbackType
                } ?: SubscriptionCallbackType.Default
                router.handleSubscriptionCallback(callbackType)
            }

            "payment_failure_action_top_up" -> {
                router.showAccountReplenishmentDialog(
                    accountReplenishment = AccountReplenishmentDialogData(
                        balance = data.getString("arg_balance", ""),
                    ), productSelectType = null
                )
            }

            "payment_failure_action_close" -> {
                delegate.onAction(action, data)
            }
        }
    }
}
