/*
 * Holds one sort option as parsed from JSON by Jackson; SortingMapper turns its displayName into
 * the domain title.
 */
package com.lordeLio.dto.filters

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class SortingEntity(
    @JsonProperty("id") val id: String,
    @JsonProperty("displayName") val displayName: String
)
