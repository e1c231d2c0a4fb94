/*
 * Pairs a card payment Result2 with the status of the payment order.
 */
package payment.ui

import com.ixdezo.android.domain.model.billing.StatusPaymentOrder

class PaymentOrderResult(
    val cardPaymentResult: Result2,
    val statusPaymentOrder: StatusPaymentOrder,
)
