/*
 * Expires a session when more than timeoutMs passes after the last sent request, or more than
 * maxDurationMs after the first one. onRequestSent records the times, and checkExpiration compares
 * them with the clock. No limit applies until a request is sent, and once expired is set it stays
 * true.
 */
package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

class ExpirationManager(
    private val session: Session,
    private var timeoutMs: Long,
    private var maxDurationMs: Long,
) {
    private var firstRequestTime: Long? = null
    private var lastRequestTime: Long? = null
    private var expired = false

    val isExpired: Boolean get() {
        checkExpiration()
        return expired
    }

    @Synchronized
    fun checkExpiration(currentExpirationTimeoutMs: Long? = null) {
        // A caller-supplied timeout replaces the stored one, so later checks use it too.
        if (currentExpirationTimeoutMs != null && currentExpirationTimeoutMs != timeoutMs) {
            timeoutMs = currentExpirationTimeoutMs
        }
        val now = System.currentTimeMillis()
        val lastRequest = lastRequestTime
        val firstRequest = firstRequestTime

        if ((lastRequest != null && (now - lastRequest) > timeoutMs) ||
            (firstRequest != null && (now - firstRequest) > maxDurationMs)
        ) {
            expired = true
            session.updateState(Session.State.EXPIRED)
        }
    }

    fun onRequestSent() {
        val now = System.currentTimeMillis()
        if (firstRequestTime == null) firstRequestTime = now
        synchronized(this) {
            lastRequestTime = now
        }
    }
}
