/*
 * Pairs an OkHttp request with the wall-clock milliseconds at which this object was created.
 */
package com.npaw.balancer.models.api

import okhttp3.Request

data class ChunkRequest(val request: Request) {
    val timestamp: Long = System.currentTimeMillis()
}
