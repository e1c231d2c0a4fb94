/*
 * Listens for payment outcomes and sends a purchase event for each successful one that carries an
 * order.
 */
package analytics2

import app.vast.model.PurchaseEvent
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import payment.callback.PaymentResultListener

/** Reports each paid order as a purchase event; failed payments are not reported. */
class SucceedPurchaseAnalyticsManager(
    private val analyticsServiceProvider: AnalyticsServiceProvider
) : PaymentResultListener {

    override fun onPaymentError(reason: String) = Unit

    override fun onPaymentSuccess(successPaymentData: SuccessPaymentData) {
        // A success without an available order sends nothing.
        val order = successPaymentData.availableOrder ?: return
        // The tracker is fetched from the provider at each success, not kept.
        analyticsServiceProvider.getResult().track(PurchaseEvent(order.productId, order.price.amount, order.productType))
    }
}
