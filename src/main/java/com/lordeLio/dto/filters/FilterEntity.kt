package com.lordeLio.dto.filters

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * pinnedFilterElements may be null, while filterElements must be present.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class FilterEntity(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("displayName")
    val displayName: String,
    @JsonProperty("filterElements")
    val filterElements: List<FilterVariantEntity>,
    @JsonProperty("pinnedFilterElements")
    val pinnedFilterElements: List<FilterVariantEntity>?,
    @JsonProperty("multiSelectionEnabled")
    val multiSelectionEnabled: Boolean
)
