package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdnTimeoutSettings(
    val connectTimeoutMilliseconds: Int = 10_000,
    val readTimeoutMilliseconds: Int = 5_000,
    /**
     * The time that the balancer will wait for a decision call to the server. By default 30 seconds.
     */
    @Json(name = "apiWaitTimeMilliseconds") val decisionCallWaitTime: Long = 30_000,
)
