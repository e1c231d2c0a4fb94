package com.ixdezo.config.firebase.model.shorts.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

/**
 * Every field is nullable with a null default, so a profile may carry any subset of overrides, and
 * the short JSON aliases must stay in step with the remote payload.
 */
@Keep
data class RemoteShortsEngineProfile(
    /** Forward profile fraction list. */
    @JsonAlias2("fwd")
    val forwardProfile: List<String>? = null,
    /** Optional backward profile fraction list. */
    @JsonAlias2("bwd")
    val backwardProfile: List<String>? = null,
    /** LoadControl overrides. */
    @JsonAlias2("lc")
    val loadControl: RemoteShortsLoadControlConfig? = null,
    /** Preload window overrides. */
    @JsonAlias2("win")
    val windowOverride: RemoteShortsPreloadWindowOverride? = null,
    /** Player cache overrides. */
    @JsonAlias2("cache")
    val playerCache: RemoteShortsPlayerCacheConfig? = null,
)
