/*
 * Holds a card payment's id, amount, currency, merchant and status.
 */
package models

import com.ixdezo.android.payment.domain.model.Status

data class CardPaymentData(
    val paymentUUID: String,
    val amount: Float,
    val currency: String,
    val merchant: String,
    val status: Status
)
