/*
 * Enable flag and limit, defaulting to true and 40 when the JSON omits either key.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class RelatedConfig(
    @JsonAlias2("enabled")
    val enabled: Boolean = true,
    @JsonAlias2("limit")
    val limit: Int = 40
)
