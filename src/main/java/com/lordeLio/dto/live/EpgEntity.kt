/*
 * Jackson-bound EPG record for one channel and date; `channelAssetId` maps to `channelId`, and
 * `date` defaults to 0.
 */
package com.lordeLio.dto.live

import com.fasterxml.jackson.annotation.JsonProperty

class EpgEntity {
    @JsonProperty("id")
    lateinit var id: String

    @JsonProperty("channelAssetId")
    lateinit var channelId: String

    @JsonProperty("programList")
    var programs: List<ProgramEntity> = emptyList()

    @JsonProperty("date")
    var date: Long = 0
}
