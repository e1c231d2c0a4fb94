package com.ixdezo.config.firebase.model.shorts.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

/**
 * All four durations are nullable milliseconds, so each one can be omitted independently. A null
 * value sets no override here, and nothing in this class checks the order of min and max.
 */
@Keep
data class RemoteShortsLoadControlConfig(
    /**
     * Minimum buffer duration in milliseconds.
     */
    @JsonAlias2("min")
    val minBufferMs: Int? = null,
    /**
     * Maximum buffer duration in milliseconds.
     */
    @JsonAlias2("max")
    val maxBufferMs: Int? = null,
    /**
     * Buffer required to start playback, in milliseconds.
     */
    @JsonAlias2("playback")
    val bufferForPlaybackMs: Int? = null,
    /**
     * Buffer required to resume playback after a rebuffer, in milliseconds.
     */
    @JsonAlias2("rebuffer")
    val bufferForPlaybackAfterRebufferMs: Int? = null,
)
