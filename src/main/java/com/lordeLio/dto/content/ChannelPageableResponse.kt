/*
 * Offset and total for channel paging, each zero when its key is missing.
 */
package com.lordeLio.dto.content

import com.fasterxml.jackson.annotation.JsonProperty

data class ChannelPageableResponse(
    @JsonProperty("offset")
    val offset: Int = 0,
    @JsonProperty("total")
    val total: Int = 0,
)
