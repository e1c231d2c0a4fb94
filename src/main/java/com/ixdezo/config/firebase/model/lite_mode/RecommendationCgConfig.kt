/*
 * Search-page recommendation switch, on unless the JSON sets it to false.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class RecommendationCgConfig(
    @JsonAlias2("enabled")
    val enabled: Boolean = true
)
