/*
 * Reports a promo-code activation as a purchase, with price and type sent as the string "null" and
 * is_promocode set to "true".
 */
package app.vast.model

import ads.AdControllerBase

data class PromoCodeActivationEvent(val productId: String) :
    AdControllerBase(
        "purchase" as Any,
        ("product_id" to productId) as Any,
        listOf(
            "product_price" to "null",
            "product_type" to "null",
            "is_promocode" to "true"
        ) as Any,
        3
)
