package com.ixdezo.config.firebase.model.shorts.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

/**
 * Each field defaults to null, so a payload that omits the cache block, or just one key, still
 * parses. The size is in megabytes, not bytes.
 */
@Keep
data class RemoteShortsPlayerCacheConfig(
    /**
     * Enables/disables the player cache.
     */
    @JsonAlias2("enabled")
    val enabled: Boolean? = null,
    /**
     * Maximum cache size in megabytes.
     */
    @JsonAlias2("maxMb")
    val maxSizeMb: Int? = null,
    /**
     * Whether cache errors are ignored.
     */
    @JsonAlias2("ignoreErr")
    val ignoreOnError: Boolean? = null,
)
