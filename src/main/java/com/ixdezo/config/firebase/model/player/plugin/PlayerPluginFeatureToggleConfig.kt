/*
 * Maps the remote JSON key plugin_enabled to a player plugin flag whose constructor default is
 * true.
 */
package com.ixdezo.config.firebase.model.player.plugin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayerPluginFeatureToggleConfig(
    @SerializedName(
        "plugin_enabled",
    )
    val isPluginEnabled: Boolean = true,
)
