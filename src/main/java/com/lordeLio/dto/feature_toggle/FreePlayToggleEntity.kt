/*
 * A Jackson-mapped feature toggle holding one flag, read from the JSON key anonymousPlayAvailable.
 */
package com.lordeLio.dto.feature_toggle

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class FreePlayToggleEntity(
    @JsonProperty("anonymousPlayAvailable")
    val anonymousPlayAvailable: Boolean
)
