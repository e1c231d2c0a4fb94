/*
 * Holds nullable channel and live-program fields and a non-null catchupEnabled flag, read from
 * JSON by Jackson; the key channelLogoUrl fills channelLogo.
 */
package com.lordeLio.dto.assets

import com.fasterxml.jackson.annotation.JsonProperty

data class EventEpgProgramInfoResponse(
    @JsonProperty("channelId")
    val channelId: String?,

    @JsonProperty("channelName")
    val channelName: String?,

    @JsonProperty("liveProgramId")
    val liveProgramId: String?,

    @JsonProperty("channelLogoUrl")
    val channelLogo: String?,

    @JsonProperty("catchupEnabled")
    val catchupEnabled: Boolean,
)
