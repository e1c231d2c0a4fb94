/*
 * Top-level shorts settings that nest the feed-engine, preload-window and UI configs as child JSON
 * objects. Every field is nullable with a default, so missing keys leave enabled false and each
 * child null; enabled is still typed nullable, so readers must handle null there too.
 */
package com.ixdezo.config.firebase.model.shorts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class FeatureShortsConfig(
    @JsonAlias2("enabled") val enabled: Boolean? = false,
    @JsonAlias2("shortsContentGroupId") val shortsContentGroupId: String? = null,
    @JsonAlias2("feedEngine") val feedEngine: FeatureShortsFeedEngineConfig? = null,
    @JsonAlias2("preloadWindow") val preloadWindow: FeatureShortsPreloadWindowConfig? = null,
    @JsonAlias2("ui") val ui: FeatureShortsUiConfig? = null
) {
    override fun toString(): String {
        return "FeatureShortsConfig(" +
            "enabled=$enabled, " +
            "shortsContentGroupId=$shortsContentGroupId, " +
            "feedEngine=$feedEngine, " +
            "preloadWindow=$preloadWindow, " +
            "ui=$ui" +
            ")"
    }
}
