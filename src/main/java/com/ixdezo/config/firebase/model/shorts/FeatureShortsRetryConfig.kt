/*
 * Shorts retry settings mapped by Gson from JSON.
 */
package com.ixdezo.config.firebase.model.shorts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias

/**
 * Absent keys keep these defaults: retries on, maxRetries 3, and a 2000 ms delay.
 */
@Keep
data class FeatureShortsRetryConfig(
    @JsonAlias("enabled")
    val enabled: Boolean? = true,
    @JsonAlias("maxRetries")
    val maxRetries: Int? = 3,
    @JsonAlias("retryDelayMs")
    val retryDelayMs: Long? = 2000L
)
