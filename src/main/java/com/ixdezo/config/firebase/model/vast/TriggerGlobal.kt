/*
 * Reads the same JSON keys as Trigger except id and p_c, so one trigger object can be parsed as
 * either class; it has no isHls check.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class TriggerGlobal(
    @field:JsonField("of_t") val startOffset: Int,
    @field:JsonField("i_t") val minInterval: Int,
    @field:JsonField("b_t") val bufferTime: Int,
    @field:JsonField("bnd") val bandwidth: Int,
    @field:JsonField("tp") val type: Int = 0,
    @field:JsonField("ui") val ui: Boolean
)
