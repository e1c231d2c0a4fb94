/*
 * Holds an availability flag plus optional available and purchased products, which default to
 * false and null.
 */
package com.lordeLio.dto.assets

import com.fasterxml.jackson.annotation.JsonProperty

data class AccessInfoResponse(
    @JsonProperty("available") var available: Boolean = false,
    @JsonProperty("availableProduct") var availableProduct: Product? = null,
    @JsonProperty("purchasedProduct") var purchasedProduct: Product? = null
)
