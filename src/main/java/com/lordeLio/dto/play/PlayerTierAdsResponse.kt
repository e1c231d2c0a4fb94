package com.lordeLio.dto.play

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * `playerTier.ads` block. Both fields are optional.
 */
data class PlayerTierAdsResponse(
    @JsonProperty("show")               val show: Boolean? = null,
    @JsonProperty("upsellTierRequired") val upsellTierRequired: Boolean? = null
)
