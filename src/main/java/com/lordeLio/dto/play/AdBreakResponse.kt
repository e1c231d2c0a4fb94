package com.lordeLio.dto.play

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Single ad break cue point. Both fields are optional.
 */
data class AdBreakResponse(
    @JsonProperty("offsetSec")  val offsetSec: Int? = null,
    @JsonProperty("durationSec") val durationSec: Int? = null
)
