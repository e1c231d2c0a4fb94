/*
 * Experiment settings from JSON: an active flag, a service name and an analytics variant label,
 * all required since none has a default.
 */
package com.ixdezo.config.firebase.model.metroplitka

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class AbMetroplitkaRemoteConfig(
    @JsonAlias2("is_experiment_active")
    val isExperimentActive: Boolean,
    @JsonAlias2("name")
    val serviceName: AbMetroplitkaRemoteConfigName,
    @JsonAlias2("analytic_variant")
    val nameForAnalytic: AbMetroplitkaConfigAnalyticName
)
