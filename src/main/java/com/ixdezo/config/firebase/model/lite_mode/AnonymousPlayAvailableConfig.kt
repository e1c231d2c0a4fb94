/*
 * Maps the JSON keys "enabled" and "value" to two flags; a missing key leaves its flag true.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class AnonymousPlayAvailableConfig(
    @JsonAlias2("enabled")
    val enabled: Boolean = true,
    @JsonAlias2("value")
    val value: Boolean = true,
)
