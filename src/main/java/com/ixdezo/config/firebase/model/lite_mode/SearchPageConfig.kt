/*
 * Search-page section; a missing recommendation_cg key yields a default instance, while an
 * explicit null stays null.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class SearchPageConfig(
    @JsonAlias2("recommendation_cg")
    val recommendationCg: RecommendationCgConfig? = RecommendationCgConfig()
)
