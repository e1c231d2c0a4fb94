/*
 * Top of the analytics model chain: analytics_service holds AnalyticsServices, whose npaw entry
 * holds PrineNixService, and each level has a default.
 */
package com.ixdezo.config.firebase.model.player.analytic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class PrineNixConfig(
    @field:JsonAlias2("analytics_service")
    val analyticsService: AnalyticsServices = AnalyticsServices()
)
