package promopopup

import app.flow2.Failure
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import on.PaymentStateUi

/** Turns a failed promo order into the payment flow's failure screen. */
class OrderErrorMapper {
    fun map(failure: SubscriptionEvent.OrderResult.Failure): PaymentStateUi =
        PaymentStateUi(route = Failure(failure), addToBackStack = true)
}
