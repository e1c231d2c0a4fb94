/*
 * Jackson-bound single programme entry from `programList`; start, finish and duration default to
 * 0, and the text fields default to empty strings.
 */
package com.lordeLio.dto.live

import com.fasterxml.jackson.annotation.JsonProperty

class ProgramEntity {
    @JsonProperty("assetId")
    lateinit var assetId: String

    @JsonProperty("start")
    var startTime: Long = 0

    @JsonProperty("finish")
    var finishTime: Long = 0

    @JsonProperty("duration")
    var durationMinutes: Int = 0

    @JsonProperty("title")
    var title: String = ""

    @JsonProperty("desc")
    var description: String = ""

    /**
     * Null when absent; only the exact value "ADVERTISEMENT" becomes AD, and anything else becomes
     * VIDEO.
     */
    @JsonProperty("type")
    var type: String? = null
}
