/*
 * Describes a payment label read from JSON: its type, time left in milliseconds, product id and
 * viewing permission. Its product type is the first ProductType, in enum order, whose name
 * prefixes the type, case-sensitively.
 */
package com.lordeLio.dto.billing

import kotlin.text.startsWith as matchesPrefix
import com.fasterxml.jackson.annotation.JsonProperty
import tv.oneplusone.core.model.purchase.ProductType

class PaymentLabel
    (@JsonProperty("type")
     var type: String = "",
     @JsonProperty("timeLeft")
     var timeLeftMs: Long = 0L,
     @JsonProperty("productId")
     var productId: String? = null,
     @JsonProperty("viewingPermitted")
     var viewingPermitted: Boolean = false) {

    // Falls back to SVOD when no known product type matches the label type
    val productType: ProductType
        get() = ProductType.values().find { type.matchesPrefix(it.name, false) } ?: ProductType.SVOD

    // The match is exact, so any other type, including an empty one, is not free.
    fun isFree(): Boolean = type == "FREE"
}
