/*
 * Holds one selectable option of a filter as parsed from JSON by Jackson; FilterMapper reads only
 * the fields that match its filterType, which comes from the "discriminator" key, while languages
 * come from "lang".
 */
package com.lordeLio.dto.filters

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class FilterVariantEntity(
    @JsonProperty("id") val id: String,
    @JsonProperty("displayName") val displayName: String,
    @JsonProperty("discriminator") val filterType: FilterType,
    @JsonProperty("tags") val tags: List<String>?,
    @JsonProperty("genres") val genres: List<String>?,
    @JsonProperty("countries") val countries: List<String>?,
    @JsonProperty("lang") val languages: List<String>?,
    @JsonProperty("from") val from: Float?,
    @JsonProperty("to") val to: Float?,
    @JsonProperty("contentAreaAssetId") val contentAreaAssetId: String?
)
