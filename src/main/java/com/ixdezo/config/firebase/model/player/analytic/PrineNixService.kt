/*
 * Settings for the npaw analytics service, read by Gson; with no data it stays disabled, keyless
 * and requiring authorization.
 */
package com.ixdezo.config.firebase.model.player.analytic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class PrineNixService(
    @field:JsonAlias2("enable")
    val enable: Boolean = false,

    @field:JsonAlias2("key")
    val key: String = "",

    @field:JsonAlias2("requireAuthorized")
    val requireAuthorized: Boolean = true
)
