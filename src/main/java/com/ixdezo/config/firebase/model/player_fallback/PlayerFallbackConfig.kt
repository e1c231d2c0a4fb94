/*
 * Maps remote JSON settings for player error and dropped-frame handling, with a drop-rate
 * threshold and millisecond window and warmup values; every field is nullable, so a missing key
 * stays null.
 */
package com.ixdezo.config.firebase.model.player_fallback

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayerFallbackConfig(
    @SerializedName(
        "need_handle_player_error",
    )
    val handlePlayerError: Boolean?,
    @SerializedName(
        "need_handle_drop_frame",
    )
    val needHandleDropFrame: Boolean?,
    @SerializedName("drop_rate_threshold")
    val dropRateThreshold: Double?,
    @SerializedName("evaluation_window_ms")
    val evaluationWindowMs: Long?,
    @SerializedName("warmup_period_ms")
    val warmupPeriodMs: Long?,
)
