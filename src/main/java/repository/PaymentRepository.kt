package repository

import com.ixdezo.android.domain.model.billing.OrderStatus
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import io.reactivex.Single
import app.payment2.CreditCard
import payment.ui.ErrorResult
import payment.ui.OrderThankYouUi
import payment.ui.PaymentOrderResult
import remote.BillingApi

/**
 * Card payments over the billing API: an order is created, then its payment status is read back.
 */
class PaymentRepository(
    val api: BillingApi,
    val errorFactory: ErrorFactory,
) {

    /**
     * Reads the created order's payment status: a declined or failed order is an error result with its reason, any
     * other status pairs the order's thank-you page with the status (the screen checks a status other than SUCCESS).
     */
    fun payByCard(order: PaymentOrderData, card: CreditCard): Single<PaymentOrderResult> =
        api.requestCheckStatusPaymentOrder(order.orderId)
            .map { status ->
                when (status.status) {
                    OrderStatus.DECLINED, OrderStatus.ERROR ->
                        PaymentOrderResult(ErrorResult(IllegalStateException(status.reason)), status)
                    else -> PaymentOrderResult(OrderThankYouUi(order.orderId, order.thankYouPage), status)
                }
            }

    /** A failed request becomes an ERROR result carrying the throwable. */
    fun toFailedCardPaymentResult(throwable: Throwable): PaymentOrderResult =
        PaymentOrderResult(ErrorResult(throwable), StatusPaymentOrder(OrderStatus.ERROR, throwable.message))

    /** Builds the failure result shown when a card payment fails. */
    class ErrorFactory(
        private val titleResId: Int,
        private val descriptionResId: Int,
        private val negativeButtonText: Int,
        private val closeButtonActionEvent: SubscriptionNavigationEvent,
    ) {
        fun createFailure(title: String, description: String?): SubscriptionEvent.OrderResult.Failure =
            SubscriptionEvent.OrderResult.Failure(
                type = 0,
                titleResId = titleResId,
                title = title,
                descriptionResId = descriptionResId,
                description = description,
                negativeButtonText = negativeButtonText,
                closeButtonActionEvent = closeButtonActionEvent
            )
    }
}
