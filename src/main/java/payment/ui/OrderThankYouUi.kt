/*
 * Result2 holding an order id and thank-you page; the two-argument constructor passes false for
 * isSuccess.
 */
package payment.ui

import com.ixdezo.android.domain.model.menu.service.ThankYouPage

class OrderThankYouUi(
    val orderId: String,
    val thankYouPage: ThankYouPage,
    isSuccess: Boolean,
) : Result2() {
    constructor(orderId: String, thankYouPage: ThankYouPage) : this(
        orderId,
        thankYouPage,
        false
    )
}
