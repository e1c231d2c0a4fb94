/*
 * A Jackson-mapped holder for the list of filter element ids found under the JSON key
 * filterElementIds.
 */
package com.lordeLio.dto.filters

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class ActiveFilterIdsEntity(
    @JsonProperty("filterElementIds")
    val filterElementIds: List<String>
)
