/*
 * Outcome of an order purchase: Success with status code, optional thank-you page and order, or
 * Failure carrying its error.
 */
package com.ixdezo.android.domain.model.billing

import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPage

sealed class OrderPurchaseResult {
    data class Success(
        val orderStatusCode: OrderStatusCode,
        val thankYouPage: ThankYouPage?,
        val order: Order
    ) : OrderPurchaseResult()

    data class Failure(
        val purchaseError: Throwable
    ) : OrderPurchaseResult()
}
