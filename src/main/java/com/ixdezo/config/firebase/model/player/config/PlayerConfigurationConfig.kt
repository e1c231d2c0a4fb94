/*
 * Gson model carrying a manifest string, which is null when absent.
 */
package com.ixdezo.config.firebase.model.player.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class PlayerConfigurationConfig(
    @field:JsonAlias2("manifest")
    val manifest: String?
)
