/*
 * Trailer autoplay settings: "enabled" defaults to true and "type" to REMOTE when the key is
 * missing.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class AutoPlayTrailerConfig(
    @JsonAlias2("enabled")
    val enabled: Boolean = true,
    @JsonAlias2("type")
    val type: AutoPlayTrailerType? = AutoPlayTrailerType.REMOTE,
)
