package com.npaw.balancer.models.api

import co0.k0_2

data class ChunkRequest(val request: k0_2) {
    /**
     * Captured once when the request is created, not when it is sent or completed.
     */
    val timestamp: Long = System.currentTimeMillis()
}
