/*
 * Single "enabled" flag for the content-area trailer setting, true when the key is absent.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class AutoPlayTrailerCAConfig(
    @JsonAlias2("enabled")
    val enabled: Boolean = true,
)
