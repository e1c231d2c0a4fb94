package com.npaw.balancer.models.api

import com.squareup.moshi.JsonClass

/**
 * Missing keys keep these defaults through the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class CdnBandwidthEstimationSettings(
    /**
     * The weight of the last measurement in the bandwidth measurement calculation.
     */
    val lastMeasurementWeight: Double = 0.5,

    /**
     * The minimum duration since last usage in order for a CDN to be eligable for a trial call.
     */
    val minimumDurationSinceLastUsedForTrialMilliseconds: Long = 30000,

    /**
     * The maximum difference between bandwidth measurement in order for two CDNs to be considered similar enough to try a trial.
     */
    val maximumRelativeDeltaForTrial: Double = 0.20,
)
