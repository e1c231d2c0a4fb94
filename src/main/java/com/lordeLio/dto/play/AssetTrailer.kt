/*
 * Jackson-bound trailer holder; `url` comes from `trailerUrl` and defaults to empty.
 */
package com.lordeLio.dto.play

import com.lordeLio.util.serialization.JsonParcelable
import com.fasterxml.jackson.annotation.JsonProperty

class AssetTrailer : JsonParcelable() {
    @JsonProperty("trailerUrl")
    val url = ""
}
