/*
 * Gson model nesting the npaw settings, defaulting to a disabled PrineNixService.
 */
package com.ixdezo.config.firebase.model.player.analytic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class AnalyticsServices(
    @field:JsonAlias2("npaw")
    val npaw: PrineNixService = PrineNixService()
)
