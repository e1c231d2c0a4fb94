package app.purchase

import tv.oneplusone.core.model.purchase.ProductType

/**
 * The user's and the product's flags that decide which payment label an asset shows.
 */
data class PurchaseInfo(
    val isBlocked: Boolean,
    val isEnabled: Boolean,
    val isSubscribed: Boolean,
    val productType: ProductType,
    val hasAccess: Boolean
)
