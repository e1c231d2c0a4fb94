/*
 * Catchup playback details read from JSON; the private setters mean only deserialization changes
 * `offset` and the heartbeat.
 */
package com.lordeLio.dto.play

import com.lordeLio.util.serialization.JsonParcelable
import com.fasterxml.jackson.annotation.JsonProperty

class Catchup : JsonParcelable() {
    companion object {
        /**
         * Shared placeholder with zero offset and heartbeat and an empty uri.
         */
        val Null = Catchup()
    }

    @JsonProperty("offset")
    var offset: Int = 0
        private set

    @JsonProperty("playingKeepAliveSeconds")
    var lastLocationHeartBeat: Int = 0
        private set

    @JsonProperty("uri")
    val uri: String = ""
}
