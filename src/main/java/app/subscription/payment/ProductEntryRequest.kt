/*
 * Immutable request that pairs an available order with its asset data and a promo flag.
 */
package app.subscription.payment

import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

data class ProductEntryRequest(
    val product: AvailableOrderUi,
    val assetData: AssetData,
    val isPromo: Boolean,
)
