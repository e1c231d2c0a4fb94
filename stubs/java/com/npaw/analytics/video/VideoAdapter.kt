// Stand-in for the NPAW SDK's VideoAdapter (SDK not served here): follows one player's view state and tells its listeners; sends nothing.
package com.npaw.analytics.video

import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

interface VideoAdapterLifecycleListener {
    fun onVideoAdapterCreated(videoAdapter: VideoAdapter)

    fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter)
}

interface WillSendRequestListener {
    fun willSendRequest(serviceName: String, videoAdapter: VideoAdapter, params: Map<String, String>)
}

/** The player side of a VideoAdapter: subclasses watch a player and call the fire methods. */
abstract class PlayerAdapter {
    var videoAdapter: VideoAdapter? = null
        internal set

    open fun dispose() {}

    open fun getPlayhead(): Double? = null

    fun fireStart() = videoAdapter?.onEvent("start") { isStarted = true }
    fun fireJoin() = videoAdapter?.onEvent("joinTime", { isStarted && !isJoined }) { isJoined = true }
    fun firePause() = videoAdapter?.onEvent("pause", { isJoined && !isPaused }) { isPaused = true }
    fun fireResume() = videoAdapter?.onEvent("resume", { isPaused }) { isPaused = false }
    fun fireBufferBegin() = videoAdapter?.onEvent("bufferBegin", { isJoined && !isBuffering }) { isBuffering = true }
    fun fireBufferEnd() = videoAdapter?.onEvent("bufferUnderrun", { isBuffering }) { isBuffering = false }
    fun fireStop() = videoAdapter?.onEvent("stop", { isStarted }) { reset() }

    fun fireError(code: String?, message: String?) =
        videoAdapter?.send("error", mapOf("errorCode" to (code ?: ""), "errorMsg" to (message ?: "")))

    fun fireEvent(
        eventName: String,
        dimensions: Map<String, String>,
        values: Map<String, Double>,
        topLevelDimensions: Map<String, String>,
        hasEndDatetime: Boolean = false,
    ) {
        val params = LinkedHashMap(topLevelDimensions)
        params["name"] = eventName
        dimensions.forEach { (key, value) -> params["dimensions.$key"] = value }
        values.forEach { (key, value) -> params["values.$key"] = value.toString() }
        if (hasEndDatetime) params["hasEndDatetime"] = "true"
        videoAdapter?.send("infinity/video/event", params)
    }
}

class VideoAdapter internal constructor(
    val playerAdapter: PlayerAdapter,
    val options: VideoOptions,
    private val lifecycleListeners: List<VideoAdapterLifecycleListener>,
    val identifier: String = "default",
) {
    class FlagsState {
        var isStarted = false
        var isJoined = false
        var isPaused = false
        var isBuffering = false

        fun reset() {
            isStarted = false
            isJoined = false
            isPaused = false
            isBuffering = false
        }
    }

    val flagsState = FlagsState()
    var viewCode: String? = null
        private set
    private val willSendListeners = CopyOnWriteArrayList<WillSendRequestListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val pingTask = Runnable { a(this) }

    init {
        playerAdapter.videoAdapter = this
        lifecycleListeners.forEach { it.onVideoAdapterCreated(this) }
    }

    fun addOnWillSendRequestListener(listener: WillSendRequestListener) {
        if (!willSendListeners.contains(listener)) willSendListeners.add(listener)
    }

    fun removeOnWillSendRequestListener(listener: WillSendRequestListener) {
        willSendListeners.remove(listener)
    }

    internal fun onEvent(service: String, allowed: FlagsState.() -> Boolean = { !isStarted }, change: FlagsState.() -> Unit) {
        if (!flagsState.allowed()) return
        if (service == "start") viewCode = UUID.randomUUID().toString()
        flagsState.change()
        send(service, options.toParams())
        handler.removeCallbacks(pingTask)
        if (flagsState.isStarted) handler.postDelayed(pingTask, PING_INTERVAL_MS)
    }

    internal fun send(service: String, params: Map<String, String>) {
        val all = LinkedHashMap(params)
        viewCode?.let { all["code"] = it }
        playerAdapter.getPlayhead()?.let { all["playhead"] = it.toString() }
        willSendListeners.forEach { it.willSendRequest(service, this, all) }
    }

    fun destroy() {
        lifecycleListeners.forEach { it.onVideoAdapterPreDestroyed(this) }
        playerAdapter.fireStop()
        handler.removeCallbacks(pingTask)
        playerAdapter.dispose()
        playerAdapter.videoAdapter = null
        willSendListeners.clear()
    }

    class Builder internal constructor(private val lifecycleListeners: List<VideoAdapterLifecycleListener>) {
        private var playerAdapter: PlayerAdapter? = null
        private var options: VideoOptions? = null

        fun setPlayerAdapter(adapter: PlayerAdapter) = apply { playerAdapter = adapter }

        fun setOptions(options: VideoOptions) = apply { this.options = options }

        fun build() = VideoAdapter(
            checkNotNull(playerAdapter) { "A player adapter is required" },
            options ?: VideoOptions.Builder().build(),
            lifecycleListeners,
        )
    }

    companion object {
        private const val PING_INTERVAL_MS = 5_000L

        /** The periodic ping of a started view. */
        @JvmStatic
        fun a(adapter: VideoAdapter) {
            if (!adapter.flagsState.isStarted) return
            adapter.send("ping", emptyMap())
            adapter.handler.postDelayed(adapter.pingTask, PING_INTERVAL_MS)
        }
    }
}
