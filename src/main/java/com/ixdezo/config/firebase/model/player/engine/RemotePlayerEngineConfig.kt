/*
 * Top-level player engine config read by Gson: a version name plus optional adaptation and live
 * sections, each null when absent.
 */
package com.ixdezo.config.firebase.model.player.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class RemotePlayerEngineConfig(
    @field:JsonAlias2("config_version_name")
    val configVersion: String,

    @field:JsonAlias2("adaptation_config")
    val adaptationConfig: RemoteAdaptationConfig? = null,

    @field:JsonAlias2("live_config")
    val liveConfig: RemoteLiveConfig? = null
)
