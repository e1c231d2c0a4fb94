/*
 * Gson model of bitrate-adaptation settings; both booleans default to false and the estimate stays
 * null unless supplied.
 */
package com.ixdezo.config.firebase.model.player.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class RemoteAdaptationConfig(
    @field:JsonAlias2("is_experimental")
    val experimentalConfig: Boolean = false,

    @field:JsonAlias2("reset_to_initial_bitrate")
    val resetToInitialBitrate: Boolean = false,

    @field:JsonAlias2("initial_bitrate_estimate")
    val initialBitrateEstimateInMbps: Float? = null
)
