package com.ixdezo.config.firebase.model.shorts.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

/**
 * The counts sit on either side of the current item, and either count may be null when left out.
 */
@Keep
data class RemoteShortsPreloadWindowOverride(
    /** Number of items preloaded before the current item. */
    @JsonAlias2("prev")
    val previousCount: Int? = null,
    /** Number of items preloaded after the current item. */
    @JsonAlias2("next")
    val nextCount: Int? = null,
)
