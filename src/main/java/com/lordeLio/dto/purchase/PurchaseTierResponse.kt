/*
 * Describes a purchase tier by name plus four optional texts for quality, catch-up, limits and
 * ads, each read as a nested PurchaseTierDisplayTextResponse object.
 */
package com.lordeLio.dto.purchase

import com.fasterxml.jackson.annotation.JsonProperty

data class PurchaseTierResponse(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("quality") val quality: PurchaseTierDisplayTextResponse? = null,
    @JsonProperty("catchUp") val catchUp: PurchaseTierDisplayTextResponse? = null,
    @JsonProperty("limits") val limits: PurchaseTierDisplayTextResponse? = null,
    @JsonProperty("ads") val ads: PurchaseTierDisplayTextResponse? = null,
)
