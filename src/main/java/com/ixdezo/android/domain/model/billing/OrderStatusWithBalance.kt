package com.ixdezo.android.domain.model.billing

/**
 * An order's status together with the account balance read after it, when one was requested.
 */
data class OrderStatusWithBalance(
    val orderStatusCode: OrderStatusCode,
    val balance: Balance?
)
