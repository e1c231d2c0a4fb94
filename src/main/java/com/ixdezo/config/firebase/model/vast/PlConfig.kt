/*
 * Five numeric settings keyed ct, sh, bf, af and tmo; each has a default, so a missing key gives
 * ct 1, tmo 100 and 0 for the rest.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class PlConfig(
    @field:JsonField("ct") val ct: Long = 1,
    @field:JsonField("sh") val sh: Int = 0,
    @field:JsonField("bf") val bf: Long = 0,
    @field:JsonField("af") val af: Long = 0,
    @field:JsonField("tmo") val tmo: Long = 100,
)
