package com.ixdezo.config.firebase.model.player.engine

import androidx.annotation.Keep
import json.JsonAlias2

/**
 * Null offset means the remote config sets no live edge offset.
 */
@Keep
data class RemoteLiveConfig(
    @field:JsonAlias2("live_edge_offset")
    val liveEdgeOffset: Double? = null
)
