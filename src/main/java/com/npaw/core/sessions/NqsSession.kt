/*
 * Sends session analytics requests and periodic beats through CoreAnalytics on behalf of a wrapped
 * CoreSession. execute builds each request's parameters from ParamsRepository, trims
 * sessionMetrics down to the values that changed, notifies the send listeners and appends a
 * SessionRequest to a blocking queue. A coroutine loop started in init drains that queue; while
 * the NQS consumer is in use, it re-initializes a session that has not started before pushing its
 * request. Beats come from a Timer that calls back into onTimerEvent. destroy stops beats, cancels
 * the loop and waits up to one second for it to drain. Reading state, isActive or isExpired first
 * runs an expiration check.
 */
package com.npaw.core.sessions

import android.os.SystemClock
import com.npaw.core.CoreAnalytics
import com.npaw.core.util.Timer
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepository
import com.npaw.shared.core.sessions.Session
import com.npaw.shared.extensions.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

class NqsSession(
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod,
    private val coreAnalytics: CoreAnalytics,
    private val paramsRepository: ParamsRepository,
    private val arraySendListeners: List<OnSendRequestListener>,
    internal val session: CoreSession
) : Session(session.config, session), Timer.TimerEventListener {

    /**
     * Baseline for the diffTime beat parameter; 0 means no baseline yet, in which case startBeats
     * sets one instead of sending a beat.
     */
    private var lastSentElapsedRealtime = 0L
    /**
     * Becomes true once a start request is accepted by execute; forceSendBeat sends nothing before
     * that.
     */
    private var startSent = false
    /**
     * Built with this session, the configured timeout and a 48 hour maximum; every state, isActive
     * and isExpired read calls checkExpiration on it.
     */
    private val expirationManager = ExpirationManager(
        this,
        sessionTimeoutMs,
        DEFAULT_MAX_DURATION_SESSION_MS
    )

    var timer: Timer? = null

    /**
     * Volatile because the state listener reads it to decide whether to restart beats when the
     * state returns to READY.
     */
    @Volatile
    var beatsRunning = false
        set(value) {
            field = value
        }

    /**
     * On READY it restarts beats only if they were running, on EXPIRED it passes the expiry on to
     * the wrapped CoreSession, and on STOPPED it detaches itself; it returns Unit to fit the
     * listener type.
     */
    private val listener by lazy {
        { oldNqsState: Any?, newNqsState: Any? ->
            if (newNqsState == State.READY) {
                if (beatsRunning) {
                    startBeats()
                }
            } else if (newNqsState == State.EXPIRED) {
                session.updateState(State.EXPIRED)
            } else if (newNqsState == State.STOPPED) {
                removeListener()
            }
            Unit
        }
    }

    // Queue for Session requests that may require initialization
    private val requestQueue = LinkedBlockingDeque<SessionRequest>()
    /**
     * execute rejects a request only when the size is already above 100, so the queue can hold up
     * to 101 entries.
     */
    private val REQUEST_QUEUE_LIMIT = 100
    /**
     * Sentinel compared with == in executeRequest; taking it clears the queue so the request loop
     * can end.
     */
    private val DESTROY_SERVICE_REQUEST = SessionRequest("DESTROY_SERVICE", hashMapOf(), this)

    /**
     * Set when the request loop completes, or by destroy after its wait; destroy polls it.
     */
    private val destroyed = AtomicBoolean(false)
    /**
     * Set once at the start of destroy and never cleared; it blocks new requests and beats from
     * then on.
     */
    private val destroying = AtomicBoolean(false)

    /**
     * Kept apart from coroutineScope so the shutdown wait keeps running after the request loop's
     * scope is cancelled.
     */
    private val destroyScope = CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { context, exception ->
        Log.core.error("Error destroying NQSAnalyticsService: $exception")
    })

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.core.error("NqsSession err: $throwable")
    }
    private val coroutineScope = CoroutineScope(Dispatchers.Default + exceptionHandler)
    private val requestJob: DisposableHandle

    init {
        addStateListener(listener)
        coreAnalytics.registerCommonVariable("appAnalytics", "appSession", this)

        // This function executes all session service request, and ensures the session will be ready before posting
        requestJob = coroutineScope.launch {
            // The loop keeps running after cancellation while items remain, so queued requests are
            // still sent until the destroy sentinel clears the queue and the size drops to 0.
            while (isActive || requestQueue.size > 0) {
                executeRequest()
            }
        }.invokeOnCompletion {
            // Marks the session destroyed as soon as the loop ends, which is the condition destroy
            // waits for.
            destroyed.set(true)
        }
    }

    internal fun removeListener() {
        removeStateListener(listener)
    }

    /**
     * Exceptions from cancel are swallowed so destroy can finish its remaining steps.
     */
    private fun safeCancel(scope: CoroutineScope, message: String? = null, cause: Throwable? = null) {
        try {
            if (message != null) {
                scope.cancel(message, cause)
            } else
                scope.cancel(null)
        } catch (e: Exception) {

        }
    }

    /**
     * Destroys the NqsSession instance.
     * This function should be called when this instance is not needed anymore.
     */
    fun destroy() {
        // getAndSet lets only the first call go on; later calls, or calls after the loop has
        // ended, return at once.
        if (isDestroyed || destroying.getAndSet(true)) return
        stopBeats()
        safeCancel(coroutineScope)
        // Appended after cancelling, so requests already queued are taken before it; when the
        // sentinel is taken, the loop exits.
        requestQueue.put(DESTROY_SERVICE_REQUEST)
        destroyScope.launch {
            try {
                // Polls every 50 ms for up to 1000 ms; on timeout it cancels again and drops
                // anything still queued, and either way it then marks the session destroyed.
                withTimeout(1000) {
                    while (!isDestroyed) {
                        delay(50)
                    }
                }
            } catch (timeout: TimeoutCancellationException) {
                safeCancel(coroutineScope)
                requestQueue.clear()
            }
            destroyed.set(true)
        }.invokeOnCompletion {
            try {
                // The shutdown scope cancels itself once its single wait job ends.
                safeCancel(destroyScope, "NqsSession instance destroyed through destroy()")
            } catch (e: Exception) {
            }
        }
        // Detaches the listener, then marks the wrapped CoreSession disposed and STOPPED; this
        // runs without waiting for the queue to drain.
        removeListener()
        session.disposed()
        session.updateState(State.STOPPED)
    }

    val isDestroyed: Boolean
        get() = destroyed.get()

    val isDestroying: Boolean
        get() = destroying.get()

    /**
     * The expiration check runs before currentState is read, so a plain read can move the session
     * to an expired state.
     */
    override val state: State
        get() {
            expirationManager.checkExpiration(sessionTimeoutMs)
            return currentState
        }

    override fun isActive(): Boolean
        {
            expirationManager.checkExpiration(sessionTimeoutMs)
            return super.isActive()
        }

    override fun isExpired(): Boolean
        {
            expirationManager.checkExpiration(sessionTimeoutMs)
            return super.isExpired()
        }

    override fun onRequestSent() {
        expirationManager.onRequestSent()
    }

    /**
     * Each timer tick sends a beat straight away, without going through the request queue.
     */
    override fun onTimerEvent(delta: Long) {
        forceSendBeat()
    }

    fun startBeats() {
        if (isDestroyed || isDestroying) {
            return
        }

        beatsRunning = true

        // If the last beat is older than half the interval, one is sent now; for example, with
        // beatTimeMS 30000 and 20000 ms since the last beat, 20000 > 15000 sends one.
        if (lastSentElapsedRealtime == 0L) {
            lastSentElapsedRealtime = SystemClock.elapsedRealtime()
        } else if (SystemClock.elapsedRealtime() - lastSentElapsedRealtime > config.beatTimeMS / 2) {
            forceSendBeat()
        }
        //Remove previous timer task
        timer?.destroy()
        //Set new beat interval
        timer = Timer(this, config.beatTimeMS)
        timer?.start()

    }

    fun stopBeats() {
        // forceSendBeat does its own checks, so this may send nothing; the metrics cache is then
        // cleared so the next report sends every metric again.
        forceSendBeat()
        synchronized(this) {
            lastSessionMetrics.clear()
        }
        beatsRunning = false
        timer?.destroy()
    }

    /**
     * Created lazily by the getter below; all access is under synchronized(this), and the lock is
     * reentrant, so callers that already hold it can use the getter.
     */
    @Volatile
    private var _lastSessionMetrics: MutableMap<String, Any>? = null

    private val lastSessionMetrics: MutableMap<String, Any>
        get() {
            return synchronized(this) {
                _lastSessionMetrics ?: run {
                    val newMap = mutableMapOf<String, Any>()
                    _lastSessionMetrics = newMap
                    newMap
                }
            }
        }

    private fun forceSendBeat() {
        // Beats need an accepted start request and an active session; isActive() also runs the
        // expiration check.
        if (isDestroying || isDestroyed || !startSent || !isActive()) {
            return
        }
        val params = executeBeats()

        arraySendListeners.forEach {
            it.willSendRequest("infinity/session/beat", params)
        }

        coreAnalytics.pushData(
            currentEventConsumer,
            "infinity/session/beat",
            httpMethod,
            params,
            this,
            {
                arraySendListeners.forEach {
                    it.didSendRequest("infinity/session/beat", params, true)
                }
            },
            {
                arraySendListeners.forEach {
                    it.didSendRequest("infinity/session/beat", params, false)
                }
            }
        )
    }

    private fun executeBeats(): Map<String, String> {
        // Calculate elapsedTime from last beat.
        val now = SystemClock.elapsedRealtime()
        // For example, a baseline of 1000 and now 31000 gives diffTime "30000", and 31000 becomes
        // the new baseline.
        val diffTime = now - lastSentElapsedRealtime
        lastSentElapsedRealtime = now

        // Get Parameters.
        val mergeParams: MutableMap<String, String> = mutableMapOf()
        mergeParams["diffTime"] = diffTime.toString()
        val selectedParamKeys = LinkedList<String>().apply {
            addAll(
                PARAMS_MAP["infinity/session/beat"] ?: mutableListOf()
            )
        }
        // Only sessionMetrics is selected for beats, and it is then cut down to the changed
        // metrics, or removed.
        val params = paramsRepository.getParams(
            selectedParamKeys,
            mergeParams
        ).toMutableMap()

        //handle session metrics
        processSessionMetricsParams(params)

        return params
    }

    /**
     * JvmOverloads generates Java overloads for the defaulted parameters; null callbacks and
     * params become no-ops or empty.
     */
    @JvmOverloads
    fun execute(
        event: String?,
        extraParams: Map<String, String>? = emptyMap(),
        onSuccessCallback: (() -> Unit)? = {},
        onFailCallback: (() -> Unit)? = {},
        session: Session? = null
    ) {
        if (isDestroying || isDestroyed) {
            return
        }
        val onSuccess: () -> Unit = onSuccessCallback ?: {}
        val onFail: () -> Unit = onFailCallback ?: {}
        val params = extraParams ?: emptyMap()
        // Checks.
        if (event == null) {
            Log.core.warn("`execute` : wrong params, event is null. Ignoring...")
            return
        }

        // An event missing from PARAMS_MAP selects no keys, so only extraParams are passed to
        // getParams.
        val selectedParamKeys = LinkedList<String>().apply {
            addAll(
                PARAMS_MAP[event] ?: mutableListOf()
            )
        }

        val finalParams = paramsRepository.getParams(selectedParamKeys, params).toMutableMap()

        processSessionMetricsParams(finalParams)

        arraySendListeners.forEach {
            it.willSendRequest(event, finalParams)
        }

        // The lock keeps the size check and the add together across concurrent execute callers; on
        // rejection onFail runs, but the send listeners' didSendRequest does not.
        synchronized(requestQueue) {
            if (requestQueue.size > REQUEST_QUEUE_LIMIT) {
                Log.core.error("Request queue limit exceeded on NqsSession. Discarded data to ${eventConsumer.name} ->  $event - $finalParams")
                onFail.invoke()
                return
            }
            requestQueue.add(
                SessionRequest(
                    event,
                    finalParams,
                    session ?: this,
                    {
                        arraySendListeners.forEach {
                            it.didSendRequest(event, finalParams, true)
                        }
                        onSuccess.invoke()
                    },
                    {
                        arraySendListeners.forEach {
                            it.didSendRequest(event, finalParams, false)
                        }
                        onFail.invoke()
                    }
                )
            )
        }

        // Set only after the request is queued, so a rejected start does not enable beats; a later
        // send failure does not reset it.
        if (event == "infinity/session/start") {
            startSent = true
        }
    }

    /**
     * This function executes all session service request
     */
    private suspend fun executeRequest() {
        // take blocks the dispatcher thread until a request arrives.
        val request = requestQueue.take()

        val isDestroyRequest = request == DESTROY_SERVICE_REQUEST
        if (isDestroyRequest) {
            requestQueue.clear()
            return
        }

        //If the session has not started, we initialize it again and relocate it on the start of the queue
        if ((request.session.state == State.INIT || (request.session.state == State.WILL_STOP && request.session.isActive().not())) && currentEventConsumer == EventConsumer.NQS) {
            requestQueue.putFirst(request)
            request.session.init()
            // 50ms is the delay used to re-check the session state
            withContext(NonCancellable) { delay(50) }
        } else {
            // If the session has already started, we execute the request
            coreAnalytics.pushData(
                currentEventConsumer,
                request.service,
                httpMethod,
                request.params,
                this,
                request.onSuccessCallback,
                request.onFailCallback
            )
        }
    }

    /**
     * Defines the consumer of the data based on the status of the [CoreAnalytics]
     */
    private val currentEventConsumer: EventConsumer
        /**
         * While CoreAnalytics is disabled, requests go to BLACK_HOLE, which also skips the
         * re-initialization path in executeRequest.
         */
        inline get() =
            if (coreAnalytics.isEnabled()) eventConsumer else EventConsumer.BLACK_HOLE

    /**
     * Only numeric "value" fields are kept; for example, with {a:1} stored, the input
     * {"a":{"value":1},"b":{"value":2}} sends {"b":{"value":2}} and stores {a:1,b:2}. JSON that
     * fails to parse removes the parameter.
     */
    private fun processSessionMetricsParams(params: MutableMap<String, String>) {

        if (params["sessionMetrics"] == null) return
        val finalMetrics = mutableMapOf<String, Any>()

        try {
            JSONObject(params["sessionMetrics"]).let { sessionMetricPaylod ->
                sessionMetricPaylod.keys().forEach { key ->
                    sessionMetricPaylod.optJSONObject(key)?.opt("value")?.let {
                        if (it is Number) {
                            finalMetrics[key] = it
                        }
                    }
                }
            }
        } catch (e: Exception) {
            params.remove("sessionMetrics")
            return
        }

        val updatedMetrics = mutableMapOf<String, Any>()

        // The comparison and the replacement run under one lock so a concurrent stopBeats cannot
        // clear the cache between them.
        synchronized(this) {
            finalMetrics.onEach { metricNameKey ->
                if (lastSessionMetrics[metricNameKey.key] != metricNameKey.value) {
                    updatedMetrics[metricNameKey.key] = metricNameKey.value
                }
            }

            // Under the same lock as the comparison and stopBeats; the map is replaced wholesale
            // with the latest reported values.
            lastSessionMetrics.clear()
            lastSessionMetrics.putAll(finalMetrics)
        }

        // With no changed values the parameter is dropped entirely rather than sent as an empty
        // object.
        if (updatedMetrics.isEmpty()) {
            params.remove("sessionMetrics")
        } else {
            val payloadJson = JSONObject()

            updatedMetrics.entries.forEach {
                val metricName = it.key
                val metricValue = it.value
                payloadJson.put(metricName, JSONObject().put("value", metricValue))
            }

            val metricsString = payloadJson.toString()
            params["sessionMetrics"] = metricsString
        }
    }

    /**
     * The map is rebuilt on each access; it lists the parameter keys requested for each endpoint,
     * and error requests select none.
     */
    private val PARAMS_MAP: Map<String, List<String>>
        get() {
            return mapOf(
                "infinity/session/start" to listOf(
                    "appName",
                    "appReleaseVersion",
                    "contentLanguage",
                    "connectionType",
                    "deviceInfo",
                    "deviceUUID",
                    "dimensions",
                    "sessionMetrics",
                    "ip",
                    "isp",
                    "language",
                    "libVersion",
                    "navContext",
                    "obfuscateIp",
                    "privacyProtocol",
                    "param1",
                    "param2",
                    "param3",
                    "param4",
                    "param5",
                    "param6",
                    "param7",
                    "param8",
                    "param9",
                    "param10",
                    "param11",
                    "param12",
                    "param13",
                    "param14",
                    "param15",
                    "param16",
                    "param17",
                    "param18",
                    "param19",
                    "param20",
                    "referer",
                    "username",
                    "profileId",
                    "userType",
                    "adsBlocked",
                    "edid",
                    "triggeredEvents",
                ),
                "infinity/session/event" to listOf(
                    "navContext",
                    "triggeredEvents",
                ),
                "infinity/session/event/stop" to listOf(
                    "navContext",
                    "triggeredEvents",
                ),
                "infinity/session/nav" to listOf(
                    "navContext",
                    "username",
                    "profileId",
                    "triggeredEvents",
                ),
                "infinity/session/beat" to listOf(
                    "sessionMetrics"
                ),
                "infinity/session/stop" to listOf(
                    "sessionMetrics",
                    "triggeredEvents",
                ),
                "infinity/session/error" to listOf()
            )
        }

    /**
     * For example, a sessionTime of 60 gives 60000 ms; zero or a negative value falls back to
     * 120000 ms.
     */
    private val sessionTimeoutMs: Long
        get() {
            // we multiply for 1000 because the sessionTime is set in seconds
            val userDefinedSessionTime = config.sessionTime * 1000L

            if (userDefinedSessionTime > 0)
                return userDefinedSessionTime

            return DEFAULT_SESSION_TIMEOUT_MS
        }

    companion object {
        private const val DEFAULT_MAX_DURATION_SESSION_MS = 172800000L // Default maximum duration is 48 hours
        private const val DEFAULT_SESSION_TIMEOUT_MS = 120000L // Default timeout is 2 minutes
    }

}
