/*
 * Child session for one view that shares its root's config. Its value joins getRoot() and viewId
 * with an underscore. Reads of state, isActive and isExpired first run an expiration check with
 * the current timeout, and each sent request refreshes the expiration times.
 */
package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

open class VideoSession(
    val viewId: Long,
    rootSession: Session,
) : Session(rootSession.config, rootSession) {

    // Nullable because the overridden accessors may run from the superclass constructor
    private val expirationManager: ExpirationManager? =
        ExpirationManager(this, sessionTimeoutMs, DEFAULT_MAX_DURATION_SESSION_MS)

    /**
     * Treats sessionTime as seconds, so 30 gives 30000 ms. Zero or a negative value falls back to
     * two minutes.
     */
    private val sessionTimeoutMs: Long
        get() = config.sessionTime.takeIf { it > 0 }?.times(1000L) ?: DEFAULT_SESSION_TIMEOUT_MS

    override fun getValue(): String
        = "${getRoot()}_$viewId"

    override val state: State
        get() {
            // Passes the timeout from the current config, so a config change replaces the one
            // captured at construction.
            expirationManager?.checkExpiration(sessionTimeoutMs)
            return currentState
        }

    override fun isActive(): Boolean
        {
            expirationManager?.checkExpiration(sessionTimeoutMs)
            return super.isActive()
        }

    override fun isExpired(): Boolean
        {
            expirationManager?.checkExpiration(sessionTimeoutMs)
            return super.isExpired()
        }

    override fun onRequestSent() {
        super.onRequestSent()
        expirationManager?.onRequestSent()
    }

    companion object {
        private const val DEFAULT_SESSION_TIMEOUT_MS = 2 * 60 * 1000L // 2 minutes
        private const val DEFAULT_MAX_DURATION_SESSION_MS = 24 * 60 * 60 * 1000L // 24 hours
    }
}
