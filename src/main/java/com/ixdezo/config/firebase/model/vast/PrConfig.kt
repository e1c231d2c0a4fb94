/*
 * A rule string paired with a reverse flag; neither has a default, so both keys are expected in
 * the JSON.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class PrConfig(
    @field:JsonField("rl") val rule: String,
    @field:JsonField("rv") val reverse: Boolean
)
