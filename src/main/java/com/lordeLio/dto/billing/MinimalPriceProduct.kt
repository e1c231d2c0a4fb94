/*
 * Carries a product's price and product type, read from JSON.
 */
package com.lordeLio.dto.billing

import com.lordeLio.dto.purchase.Price
import com.fasterxml.jackson.annotation.JsonProperty

class MinimalPriceProduct(@JsonProperty("price") var price: Price = Price.EMPTY, @JsonProperty("productType") var productType: String = "") {

    val isNotSubscription: Boolean
        get() = !this.isSubscription

    /**
     * The match is exact and case-sensitive, so "svod" or an empty type counts as not a
     * subscription.
     */
    val isSubscription: Boolean
        get() = productType == "SVOD"
}
