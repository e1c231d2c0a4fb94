// Stands in for the missing domain status of a payment order (written from its mapper and callers).
package com.ixdezo.android.domain.model.billing

data class StatusPaymentOrder(
    val status: OrderStatus,
    val reason: String?
)
