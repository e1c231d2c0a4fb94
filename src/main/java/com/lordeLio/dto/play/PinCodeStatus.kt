/*
 * PIN validation result; ANY field visibility lets Jackson auto-detect the private backing field.
 */
package com.lordeLio.dto.play

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class PinCodeStatus(
    @JsonProperty("validated")
    val validated: Boolean
)
