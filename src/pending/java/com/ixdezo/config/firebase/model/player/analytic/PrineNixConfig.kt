package com.ixdezo.config.firebase.model.player.analytic

import androidx.annotation.Keep
import json.JsonAlias2

/**
 * A missing "analytics_service" key yields default services, so callers never see null.
 */
@Keep
data class PrineNixConfig(
    @field:JsonAlias2("analytics_service")
    val analyticsService: AnalyticsServices = AnalyticsServices()
)
