/*
 * Shorts preload window settings mapped by Gson from JSON, with a nested keep-alive block.
 */
package com.ixdezo.config.firebase.model.shorts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias

/**
 * Keep stops code shrinking from renaming the fields Gson reads by reflection, and absent keys
 * stay null.
 */
@Keep
data class FeatureShortsPreloadWindowConfig(
    @JsonAlias("enabled")
    val enabled: Boolean? = null,
    @JsonAlias("previousCount")
    val previousCount: Int? = null,
    @JsonAlias("nextCount")
    val nextCount: Int? = null,
    @JsonAlias("keepAlive")
    val keepAlive: FeatureShortsKeepAliveConfig? = null
)
