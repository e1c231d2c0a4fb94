/*
 * Models an order the user already holds, implementing Order by passing the shared fields through
 * and adding purchase dates, duration, renewal and promo-code details. The remaining Order
 * properties are derived here: statistics come from vodStatistics, the price is always empty,
 * promo status follows byPromoCode, and the order always reports itself as purchased.
 */
package com.ixdezo.android.domain.model.menu.service

import version.Versioned

@Versioned
data class PurchasedOrder(
    override val productId: String,
    override val desc: String,
    override val fullDesc: String,
    override val displayName: String,
    override val durationUnit: String,
    override val image: String,
    override val subline: String,
    override val status: Order.Status,
    override val subscriptionStatus: Order.SubscriptionStatus?,
    override val purchaseTier: PurchaseTier?,
    override val packageCardDisplayInfo: PackageCardDisplayInfo?,
    val vodStatistics: VodStatistics,
    val id: String,
    val calendarUnit: String,
    val endDate: Long,
    val startDate: Long,
    val expDate: Long,
    val duration: Long,
    val autoRenewal: Boolean,
    val byPromoCode: Boolean,
    val lastPurchasedDate: Long
) : Order {

    override val statistic: VodStatistics
        get() = vodStatistics

    // An already purchased order has no price to show.
    override val orderPrice: Price
        get() = Price.EMPTY
    override val isPromo: Boolean
        get() = byPromoCode
    /**
     * Constant true, whatever the status, subscriptionStatus or dates hold.
     */
    override val isPurchased: Boolean
        get() = true
}
