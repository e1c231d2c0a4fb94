package com.ixdezo.android.domain.model.billing

// Stands in for the payment order status that no file of the tree declares: the order status and the reason the server gave.
data class StatusPaymentOrder(val status: OrderStatus, val reason: String?)
