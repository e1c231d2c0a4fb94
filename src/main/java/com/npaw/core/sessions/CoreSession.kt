/*
 * Root session that loads its configuration from the fast-data service in the background. It
 * starts in INIT and moves to READY once a config with a non-empty token arrives. A null or empty
 * token, or an exception, leaves the state at INIT so that a later call can retry.
 */
package com.npaw.core.sessions

import com.npaw.core.consumers.nqs.fastdata.FastDataService
import com.npaw.shared.core.sessions.Session
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoreSession(
    private val fastDataService: FastDataService,
    private val retryInterval: Long = 1_000,
) : Session(fastDataService.defaultFastDataConfig, null) {
    private var lastRequestTime: Long = 0L
    private val isRequestingConfig = AtomicBoolean(false)

    init {
        init()
    }

    override fun init() {
        requestConfig()
    }

    private fun requestConfig() {
        val now = System.currentTimeMillis()
        // Three checks gate the request so that calls never overlap and never run more often than
        // retryInterval. With the default 1000 ms, a call 400 ms after the last attempt is
        // skipped. The compareAndSet comes last, so the flag is taken only when the other checks
        // pass.
        if (currentState == State.INIT &&
            (now - lastRequestTime) >= retryInterval &&
            isRequestingConfig.compareAndSet(false, true)
        ) {
            lastRequestTime = now
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val newConfig = fastDataService.requestConfig()
                    if (newConfig.token.isNullOrEmpty()) {
                        if (state == State.INIT) updateState(State.INIT)
                    } else {
                        config = newConfig
                        if (state == State.INIT) updateState(State.READY)
                    }
                } catch (e: Exception) {
                    if (state == State.INIT) updateState(State.INIT)
                }
            }.invokeOnCompletion {
                // Clears the in-flight flag after success, failure or cancellation, so the next
                // call can start.
                isRequestingConfig.set(false)
            }
        }
    }
}
