/*
 * Maps an order-result failure to a PaymentStateUi. The when branches are tried in order, the
 * first match wins, and Failure is the fallback.
 */
package app.flow2

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import on.PaymentStateUi

object SubscriptionFailureMapper {

    fun mapFailure(failure: SubscriptionEvent.OrderResult.Failure): PaymentStateUi =
        when {
            // Status 112 wins over the timeout test and is the only case kept on the back stack;
            // balance and finishAsPurchase pass to TopUpAccount.
            failure.statusCode == 112 ->
                PaymentStateUi(
                    route = TopUpAccount(
                        balance = failure.balance,
                        finishAsPurchase = failure.finishAsPurchase
                    ),
                    addToBackStack = true
                )

            failure.isPortmoneTimeout() ->
                PaymentStateUi(
                    route = PortmoneTimeout(failure),
                    addToBackStack = false
                )

            else ->
                PaymentStateUi(
                    route = Failure(failure),
                    addToBackStack = false
                )
        }

    /**
     * Either status 210 or the rate-limit error code alone counts.
     */
    private fun SubscriptionEvent.OrderResult.Failure.isPortmoneTimeout(): Boolean =
        statusCode == 210 ||
            errorCode == "error.payment.creation.rate-limit"
}
