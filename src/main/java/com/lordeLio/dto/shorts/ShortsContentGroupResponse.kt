/*
 * A named group of shorts from JSON. ShortsContentGroupResponseMapper maps it and passes its
 * assets, which may stay null, to ShortsDtoMapper.
 */
package com.lordeLio.dto.shorts

import com.fasterxml.jackson.annotation.JsonProperty

class ShortsContentGroupResponse {
    @JsonProperty("assets")
    var assets: List<ShortsDTO>? = null
        private set

    @JsonProperty("type")
    val type: String = ""

    @JsonProperty("name")
    val name: String = ""

    @JsonProperty("assetId")
    val assetId: String = ""

    @JsonProperty("slug")
    val slug: String = ""
}
