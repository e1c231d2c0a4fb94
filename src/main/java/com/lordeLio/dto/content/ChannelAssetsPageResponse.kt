/*
 * Page of live channels read from the assets key, with optional offset and total paging data; both
 * fall back to defaults when absent.
 */
package com.lordeLio.dto.content

import com.lordeLio.dto.assets.LiveChannel
import com.fasterxml.jackson.annotation.JsonProperty

data class ChannelAssetsPageResponse(
    @JsonProperty("assets")
    val channels: List<LiveChannel> = emptyList(),
    @JsonProperty("pageable")
    val pageable: ChannelPageableResponse? = null
)
