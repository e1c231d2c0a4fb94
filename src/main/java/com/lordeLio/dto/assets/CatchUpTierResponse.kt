/*
 * Holds a response from JSON with an upsell flag, an optional target product id and an optional
 * catch-up day count.
 */
package com.lordeLio.dto.assets

import com.fasterxml.jackson.annotation.JsonProperty

data class CatchUpTierResponse(
    @JsonProperty("upsellTierRequired")
    val upsellTierRequired: Boolean = false,

    @JsonProperty("targetProductId")
    val targetProductId: String? = null,

    @JsonProperty("targetCatchupDays")
    val targetCatchupDays: Int? = null,
)
