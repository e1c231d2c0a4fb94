package com.npaw.core.sessions

import com.npaw.shared.core.nqs.Config
import com.npaw.shared.core.sessions.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The player-analytics view session of a playback and the ExpirationManager that expires it. */
class ExpirationManagerTest {

    /** A view expires once it has sent a request and then stayed idle past its timeout, never before its first request. */
    @Test
    fun viewExpiresAfterIdleTimeoutOnlyOnceARequestWasSent() {
        val root = object : Session(Config(sessionTime = 1), null) {}
        val view = VideoSession(1L, root)

        Thread.sleep(1_200)
        assertFalse("no request yet: nothing to time out", view.isExpired())

        view.onRequestSent()
        assertFalse(view.isExpired())

        Thread.sleep(1_200)
        assertTrue("idle longer than the 1 s session time", view.isExpired())
        assertEquals(Session.State.EXPIRED, view.currentState)
    }
}
