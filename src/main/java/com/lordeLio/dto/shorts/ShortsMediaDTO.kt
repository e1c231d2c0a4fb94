/*
 * One media entry of a short: its id, stream URL and whether it is liked.
 */
package com.lordeLio.dto.shorts

import com.fasterxml.jackson.annotation.JsonProperty

class ShortsMediaDTO {
    @JsonProperty("mediaId")
    var mediaId: String = ""

    @JsonProperty("url")
    var url: String = ""

    @JsonProperty("liked")
    var liked: Boolean = false
}
