package com.lordeLio.dto.play

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wire-format wrapper for the `playerTier` block.
 *
 * `quality` defaults to null when it is absent.
 */
data class PlayerTierResponse(
    @JsonProperty("ads")     val ads: PlayerTierAdsResponse?,
    @JsonProperty("quality") val quality: PlayerTierQualityResponse? = null
)
