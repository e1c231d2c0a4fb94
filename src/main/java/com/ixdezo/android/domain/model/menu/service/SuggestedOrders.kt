/*
 * Wraps a list of AvailableOrder values and selects one expired entry from them.
 */
package com.ixdezo.android.domain.model.menu.service

data class SuggestedOrders(
    val products: List<AvailableOrder>
) {
    /**
     * Returns null when no product has EXPIRED status; otherwise the product with the largest
     * price.currency.toInt(), and the first such product on a tie.
     */
    fun getExpiredSubscription(): AvailableOrder? {
        return products.filter {
            it.status == Order.Status.EXPIRED
        }.maxByOrNull {
            it.price.currency.toInt()
        }
    }
}
