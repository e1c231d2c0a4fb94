package com.lordeLio.dto.play

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * `playerTier.quality` block. All three fields are optional.
 */
data class PlayerTierQualityResponse(
    @JsonProperty("available")           val available: List<String>? = null,
    @JsonProperty("locked")              val locked: List<String>? = null,
    @JsonProperty("upsellTierRequired")  val upsellTierRequired: Boolean? = null
)
