/*
 * One "enabled" flag for device content groups, defaulting to true when absent.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class DeviceContentGroupConfig(
    @JsonAlias2("enabled")
    val enabled: Boolean = true,
)
