/*
 * Holds a product's price, id, type, promo flag and remaining time, mapped from JSON by Jackson.
 */
package com.lordeLio.dto.assets

import com.lordeLio.dto.purchase.Price
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a default, and the JSON key upaPromoProduct fills isUpaProduct.
 */
data class Product(
    @JsonProperty("price")
    var price: Price? = null,
    @JsonProperty("productId")
    var productId: String? = null,
    @JsonProperty("productType")
    var productType: String = "",
    @JsonProperty("upaPromoProduct")
    var isUpaProduct: Boolean = false,
    @JsonProperty("timeLeft")
    var timeLeft: Long? = null
)
