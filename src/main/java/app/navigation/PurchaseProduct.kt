/*
 * A presentation target that asks to buy a product for an asset. FlowIntentHandler stores it and
 * uses the product id when isPromo is true, otherwise the asset id.
 */
package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

data class PurchaseProduct(
    val product: AvailableOrderUi,
    val asset: AssetData,
    val isPromo: Boolean,
) : PresentationTarget {
    override val presentation: Presentation
        get() = Presentation.Content
}
