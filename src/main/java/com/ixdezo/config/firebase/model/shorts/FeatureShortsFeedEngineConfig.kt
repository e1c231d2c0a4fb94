/*
 * Numeric tuning for the shorts feed plus a nested retry config; each value defaults to null when
 * its key is absent, leaving the fallback to callers.
 */
package com.ixdezo.config.firebase.model.shorts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

/**
 * Values are kept as parsed: nothing here checks that minRequestSize is at most maxRequestSize, or
 * that counts and seconds are non-negative.
 */
@Keep
data class FeatureShortsFeedEngineConfig(
    @JsonAlias2("initialBatchSize") val initialBatchSize: Long? = null,
    @JsonAlias2("minUnseenVideosCount") val minUnseenVideosCount: Long? = null,
    @JsonAlias2("minRequestSize") val minRequestSize: Long? = null,
    @JsonAlias2("maxRequestSize") val maxRequestSize: Long? = null,
    @JsonAlias2("minPlaybackBufferSeconds") val minPlaybackBufferSeconds: Long? = null,
    @JsonAlias2("retryConfig") val retryConfig: FeatureShortsRetryConfig? = null
) {
    override fun toString(): String {
        return "FeatureShortsFeedEngineConfig(" +
            "initialBatchSize=$initialBatchSize, " +
            "minUnseenVideosCount=$minUnseenVideosCount, " +
            "minRequestSize=$minRequestSize, " +
            "maxRequestSize=$maxRequestSize, " +
            "minPlaybackBufferSeconds=$minPlaybackBufferSeconds, " +
            "retryConfig=$retryConfig" +
            ")"
    }
}
