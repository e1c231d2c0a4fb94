/*
 * Reports a paid purchase with flag 3, using the same event name and keys as promo-code activation
 * but with is_promocode set to "false".
 */
package app.vast.model

import ads.AdControllerBase

import com.selletix.presentation.tv.packages.api.model.field.ProductTypeUi

data class PurchaseEvent(
    val productId: String,
    val productPrice: Int?,
    val productType: ProductTypeUi?
) : AdControllerBase(
    "purchase" as Any,
    ("product_id" to productId) as Any,
    purchaseParams(productPrice, productType) as Any,
    3
) {

    companion object {

        /**
         * A null price or type is sent as the string "null".
         */
        private fun purchaseParams(price: Int?, type: ProductTypeUi?) = listOf(
            "product_price" to (price?.toString() ?: "null"),
            "product_type" to (type?.name ?: "null"),
            "is_promocode" to "false"
        )
    }
}
