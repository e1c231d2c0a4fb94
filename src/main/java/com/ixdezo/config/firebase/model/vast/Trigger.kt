/*
 * Describes one trigger: an id, timing values, bandwidth, a type code, a ui flag and optional cue
 * points. isHls has no backing field, so Gson neither reads nor writes it; it is only computed
 * from the parsed type.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class Trigger(
    @field:JsonField("id") val id: String,
    @field:JsonField("of_t") val startOffset: Int,
    @field:JsonField("i_t") val minInterval: Int,
    @field:JsonField("b_t") val bufferTime: Int,
    @field:JsonField("bnd") val bandwidth: Int,
    @field:JsonField("tp") val type: Int = 0,
    @field:JsonField("ui") val ui: Boolean,
    @field:JsonField("p_c") val cuePoints: List<Float>?
) {
    // Type 2 marks an HLS trigger
    val isHls: Boolean
        get() = type == 2
}
