/*
 * One filter option of a content group, as a title and value pair of non-null strings without
 * defaults.
 */
package com.lordeLio.dto.content

import com.fasterxml.jackson.annotation.JsonProperty

data class FilterContentGroupResponse(
    @JsonProperty("title")
    val title: String,
    @JsonProperty("value")
    val value: String
)
