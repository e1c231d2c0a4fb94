/*
 * Gson model holding the live edge offset, which is null when not configured.
 */
package com.ixdezo.config.firebase.model.player.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class RemoteLiveConfig(
    @field:JsonAlias2("live_edge_offset")
    val liveEdgeOffset: Double? = null
)
