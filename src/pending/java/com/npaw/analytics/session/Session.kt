/*
 * Runs the lifecycle of one analytics app session on top of a core session object (NqsSession).
 * start() builds a new NqsSession, executes the session start path and starts beats. Events and
 * errors are handed to whichever session is active, and stop() waits for child requests before
 * executing the stop path and destroying that session. The isSessionStarted flag pairs each start
 * with at most one stop. stillAliveSessions records every session ever made active so destroy()
 * can wait for, then force, their teardown. A background listener pauses beats and, on return to
 * foreground, replaces an expired session.
 */
package com.npaw.analytics.session

import android.app.Application
import com.npaw.analytics.utils.Log.analytics
import com.npaw.core.CoreAnalytics
import com.npaw.core.listeners.background.BackgroundDetectionListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.sessions.NqsSession
import com.npaw.core.sessions.OnSendRequestListener
import com.npaw.core.util.StringUtil
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepositoryImpl
import com.npaw.shared.core.sessions.Session.State as CoreSessionState
import com.npaw.shared.extensions.Log
import java.util.Collections.synchronizedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

open class Session(
    val coreAnalytics: CoreAnalytics,
    private val analyticsOptions: AnalyticsOptions,
    private val application: Application,
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod,
) {
    /**
     * The setter drops tracked sessions that are already destroyed and adds the new value if not
     * yet tracked; null only prunes. Example: tracked [A destroyed, B], set C, leaves [B, C].
     */
    internal var activeSession: NqsSession? = null
        set(value) {
            synchronized(stillAliveSessions) {
                var hasSession = false
                with(stillAliveSessions.iterator()) {
                    while (hasNext()) {
                        val session = next()
                        if (session == value) hasSession = true
                        // Remove any session previously destroyed
                        if (session.isDestroyed) remove()
                    }
                }
                if (!hasSession && value != null) {
                    stillAliveSessions.add(value)
                }
            }

            field = value
        }
    private val arrayOnSendRequestListener: MutableList<OnSendRequestListener> = synchronizedList(mutableListOf())
    private val arrayOnSessionExpiredListener: MutableList<OnSessionExpiredListener> =
        synchronizedList(mutableListOf())

    /**
     * Built on first access from the options and the application context.
     */
    val sessionParams by lazy {
        SessionParams(
            options = analyticsOptions,
            context = application.applicationContext,
        )
    }
    /**
     * Attached to each new NqsSession; only a change to EXPIRED logs the token and notifies every
     * registered expired listener.
     */
    private val sessionListener: (
        oldValue: CoreSessionState,
        newValue: CoreSessionState,
    ) -> Unit by lazy {
        { oldValue: CoreSessionState, newValue: CoreSessionState ->
            if (newValue == CoreSessionState.EXPIRED) {
                Log.analytics.verbose("Session ${activeSession?.config?.token} has expired.")
                arrayOnSessionExpiredListener.forEach { it.onSessionExpired() }
            }
        }
    }
    private val stillAliveSessions: MutableList<NqsSession> by lazy {
        synchronizedList(mutableListOf())
    }

    /**
     * True from a successful start() until stop() or expiry recovery; the getAndSet calls let only
     * one caller win each transition.
     */
    private val isSessionStarted = AtomicBoolean(false)


    @Volatile
    var isDestroyed: Boolean = false
        private set

    @Volatile
    var isDestroying: Boolean = false
        private set

    private fun clearOnSendRequestListener() {
        arrayOnSendRequestListener.clear()
    }

    private fun clearOnSessionExpiredListener() {
        arrayOnSessionExpiredListener.clear()
    }

    /**
     * Each call makes a fresh params repository and session id, and assigning activeSession also
     * registers the session in stillAliveSessions.
     */
    private fun createNewSession() = kotlin.run {
        val sessionParamsProvider =
            SessionParamsProvider(analyticsOptions, coreAnalytics, this@Session)
        val paramsRepository = ParamsRepositoryImpl(
            sessionParamsProvider,
            Log.analytics,
            StringUtil,
        )

        activeSession = NqsSession(
            eventConsumer = eventConsumer,
            httpMethod = httpMethod,
            coreAnalytics = coreAnalytics,
            paramsRepository = paramsRepository,
            arrayOnSendRequestListener,
            sessionId = coreAnalytics.generateNewSession(),
        )
        activeSession?.addStateListener(sessionListener)
    }

    /**
     * Returns true only when an active session exists and has expired; then it destroys that
     * session, clears the started flag so start() is not skipped, and starts a new one. Returns
     * false when there is no session or it is still live.
     */
    private fun recoverSession() = activeSession?.isExpired()?.also { expired ->
        if (expired) {
            activeSession?.destroy()
            isSessionStarted.set(false)
            start()
        }
    } ?: false

    fun addOnSendRequestListener(onSendRequestListener: OnSendRequestListener) {
        // A listener already present is ignored, so each is notified at most once.
        if (arrayOnSendRequestListener.contains(onSendRequestListener)) return
        arrayOnSendRequestListener.add(onSendRequestListener)
    }

    fun addOnSessionExpiredListener(onSessionExpiredListener: OnSessionExpiredListener) {
        // Duplicate registrations are ignored, as for send-request listeners.
        if (arrayOnSessionExpiredListener.contains(onSessionExpiredListener)) return
        arrayOnSessionExpiredListener.add(onSessionExpiredListener)
    }

    /**
     * Completely destroy this instance of Session by stopping it, unregistering listeners, and
     * clear data
     */
    fun destroy() {
        // Setting isDestroying before stop() also makes stop's wait loop end early instead of
        // polling for children.
        if (isDestroying || isDestroyed) return
        isDestroying = true
        Log.analytics.warn("Session instance destroyed through destroy()")
        stop()
        coreAnalytics.removeBackgroundDetectionListener(backgroundDetectionListener)
        destroyScope.launch {
            try {
                // Wait for the remaining sessions to finish being destroyed
                withTimeout(1_000) {
                    while (synchronized(stillAliveSessions) { stillAliveSessions.any { !it.isDestroyed } }) {
                        delay(50)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Log.analytics.error("Timeout while waiting for Session to be destroyed. Destroyed Session only.")
            }
            // Sessions still alive after the wait are destroyed here, under the same lock the
            // activeSession setter uses.
            synchronized(stillAliveSessions) {
                stillAliveSessions.forEach { session ->
                    session.destroy()
                }
                isDestroyed = true
                stillAliveSessions.clear()
            }
        }.invokeOnCompletion {
            clearOnSendRequestListener()
            clearOnSessionExpiredListener()
            try {
                destroyScope.cancel("Session instance destroyed through destroy()")
            } catch (e: Exception) {
                // No instance to cancel
            }
        }
    }

    /**
     * False while not started, even if the underlying session has expired.
     */
    fun isExpired(): Boolean = isSessionStarted.get() && activeSession?.isExpired() == true
    fun isStarted(): Boolean = isSessionStarted.get()

    fun removeOnSendRequestListener(onSendRequestListener: OnSendRequestListener) {
        arrayOnSendRequestListener.remove(onSendRequestListener)
    }

    fun removeOnSessionExpiredListener(onSessionExpiredListener: OnSessionExpiredListener) {
        arrayOnSessionExpiredListener.remove(onSessionExpiredListener)
    }

    @JvmOverloads
    open fun start(params: Map<String, String>? = hashMapOf()) {
        // Only the first call after construction or after a stop creates a session; later calls do
        // nothing. A null params map becomes an empty one.
        if (!isSessionStarted.getAndSet(true)) {
            val map = params ?: mutableMapOf()
            createNewSession()
            activeSession?.execute("infinity/session/start", map)
            activeSession?.startBeats()
        }
    }

    @JvmOverloads
    open fun eventEnd(eventName: String? = null, params: MutableMap<String, String>? = hashMapOf()) {
        // The caller's map is used directly, so the added "name" entry is written into it.
        val map: MutableMap<String, String> = params ?: mutableMapOf()
        if (eventName != null) {
            map["name"] = eventName
        }
        activeSession?.execute("infinity/session/event/stop", map)
            ?: Log.analytics.warn("Cannot send event end since there is no active session")
    }

    @JvmOverloads
    open fun event(
        eventName: String? = null,
        params: MutableMap<String, String>? = hashMapOf(),
        hasEndDatetime: Boolean = false,
    ) {
        // Example: event("click", null, true) sends {name=click, hasEndDatetime=true}; the
        // caller's map is modified when one is given.
        val map: MutableMap<String, String> = params ?: mutableMapOf()
        if (eventName != null) {
            map["name"] = eventName
        }
        if (hasEndDatetime) {
            map["hasEndDatetime"] = true.toString()
        }
        activeSession?.execute("infinity/session/event", map)
            ?: Log.analytics.warn("Cannot send event since there is no active session")
    }

    @JvmOverloads
    open fun fireError(params: Map<String, String>? = hashMapOf()) {
        // Without an active session nothing is executed and, unlike the event methods, no warning
        // is logged.
        activeSession?.execute("infinity/session/error", params)
    }

    @JvmOverloads
    open fun fireError(
        code: String,
        msg: String,
        metadata: String = "",
        duration: Long = 0L,
        params: MutableMap<String, String>? = hashMapOf(),
    ) {
        // Empty metadata and non-positive durations are left out. Example: duration 1500 adds
        // duration=1500, duration 0 adds nothing.
        val map = params ?: mutableMapOf()

        map["errorCode"] = code
        map["errorMsg"] = msg
        if (metadata.isNotEmpty()) map["errorMetadata"] = metadata
        if (duration > 0L) map["duration"] = duration.toString()
        fireError(map)
    }

    @JvmOverloads
    open fun stop(params: Map<String, String>? = mutableMapOf()) {
        val map = params ?: mutableMapOf()
        // Only a started session is stopped, and the flag is cleared first so a second stop() does
        // nothing.
        if (isSessionStarted.getAndSet(false)) {
            activeSession?.let { session: NqsSession ->
                if (session.isExpired()) {
                    session.destroy()
                    return
                }

                session.updateState(CoreSessionState.WILL_STOP)

                // Passed in both callback slots of execute, so the session ends destroyed and
                // STOPPED whichever callback is invoked.
                val postStop = {
                    session.destroy()
                    session.updateState(CoreSessionState.STOPPED)
                    Unit
                }

                CoroutineScope(Dispatchers.IO).launch scope@{
                    val timeout = analyticsOptions.appSessionStopTimeout
                    // Give pending child requests time to finish before sending the stop
                    withTimeoutOrNull(if (timeout > 0) timeout else 3_000) {
                        while (!session.areAllChildrenDone() && !isDestroying) {
                            delay(5)
                        }
                    }

                    // Beats are stopped only after the wait, just before the stop path is
                    // executed.
                    session.stopBeats()
                    session.execute(
                        "infinity/session/stop",
                        map,
                        postStop,
                        postStop,
                    )
                }
            }
        }
    }

    private val backgroundDetectionListener = object : BackgroundDetectionListener {
        override fun onEnterBackground() {
            // Beats pause only when a session is started and background auto-detection is on.
            if (isStarted() && analyticsOptions.isAutoDetectBackground) {
                activeSession?.stopBeats()
            }
        }

        override fun onEnterForeground() {
            if (isStarted() && analyticsOptions.isAutoDetectBackground) {
                // An expired session is replaced by recoverSession(), whose start() already starts
                // beats; otherwise the current session's beats resume.
                if (!recoverSession()) {
                    activeSession?.startBeats()
                }
            }
        }
    }

    init {
        // Registered at construction and removed in destroy().
        coreAnalytics.addBackgroundDetectionListener(backgroundDetectionListener)
    }

    /**
     * I/O scope used only by destroy(); its handler logs failures during teardown, and it is
     * cancelled when teardown completes.
     */
    private val destroyScope =
        CoroutineScope(
            Dispatchers.IO + CoroutineExceptionHandler { _, ex ->
                Log.core.error("Error destroying Session: $ex")
            },
        )
}
