/*
 * Sealed contract for the orders in the service menu. All implementations must be in this module
 * and package, so a `when` over Order can cover every case.
 */
package com.ixdezo.android.domain.model.menu.service

sealed interface Order {
    val isPromo: Boolean
    val isPurchased: Boolean
    val productId: String
    val desc: String
    val fullDesc: String
    val subline: String
    val displayName: String
    val durationUnit: String
    val orderPrice: Price
    val image: String
    val statistic: VodStatistics
    val status: Status
    /**
     * Nullable here, so a missing value is separate from the explicit NONE constant.
     */
    val subscriptionStatus: SubscriptionStatus?
    val purchaseTier: PurchaseTier?
    val packageCardDisplayInfo: PackageCardDisplayInfo?

    enum class Status {
        PURCHASED,
        AVAILABLE,
        EXPIRED
    }

    enum class SubscriptionStatus {
        ACTIVE,
        FREEZED,
        EXPIRED,
        TERMINATED,
        TEMPORARY_ACTIVE,
        NONE
    }

}
