// Stands in for the missing domain result of creating a payment order (written from its mapper and callers).
package com.ixdezo.android.domain.model.billing

import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.ThankYouPage

data class PaymentOrderData(
    val orderId: String,
    val price: Price,
    val thankYouPage: ThankYouPage
)
