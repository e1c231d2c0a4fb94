/*
 * Moves playback to a fallback quality when the decoder fails or the performance monitor reports a
 * fallback reason. shouldRetry checks whether a PlaybackException comes from the decoder. Unless
 * the current video is already AVC at 1080p or lower, it publishes a ForcedFallbackEvent and asks
 * for a retry. Separately, the init block collects fallback reasons, logs an analytics event with
 * device and track details, then switches to fallback quality. onRenderUpdate stores weak player
 * and controller references and starts config collection, so config handling and track extraction
 * only see a player after a render update.
 */
package com.selletix.player.plugins.shared.fallback_4k

import android.app.ActivityManager
import android.content.Context
import android.media.MediaCodec
import android.os.Build
import androidx.media3.common.PlaybackException
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.selletix.presentation.tv.core.xml.transferred.player.vast.DefaultPlayerQualitySwitcher
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import fallbackevent.FallbackAnalyticsEvent
import fallbackinfo.FallbackInfo
import fallbacklog.FallbackLogger
import fallbackreason.FallbackReason
import fallbackreason.FallbackReasonWithValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger2 as Logger
import performance.DecodingErrorProblemHandler
import performance.ForcedFallbackEvent
import app.player.performance.PlaybackPerformanceMonitor
import performance.PerformanceConfig
import player.controller.PlaybackController
import androidx.media3.exoplayer.ExoPlayer as PlayerInstance
import prinenix.PrineNixHolder
import app.player2.ExoPlayerWrapper
import app.player.plugin.PlaybackPlugin
import techanalytics.TechAnalyticsExtractor
import tv.oneplusone.player.core.performancemonitor.FallbackConfigProvider
import java.lang.ref.WeakReference

class CommonPlayerError4kPlugin(
    private val scope : CoroutineScope,
    private val fallbackConfigProvider : FallbackConfigProvider,

    private val performanceMonitor: PlaybackPerformanceMonitor,
    private val decodingErrorProblemHandler: DecodingErrorProblemHandler,
    private val playerQualitySwitcher : DefaultPlayerQualitySwitcher,
    private val fallbackLogger: FallbackLogger,
    private val techAnalyticsExtractor : TechAnalyticsExtractor,
    private val prineNixHolder: PrineNixHolder
) : PlaybackPlugin {

    /**
     * Returned by getPriority, which makes it the largest possible Int.
     */
    private val priority: Int = Int.MAX_VALUE

    /**
     * Weak references keep the plugin from holding the player or controller alive. get() returns
     * null before the first onRenderUpdate or after they are collected, and readers then skip the
     * player-dependent work.
     */
    private var playerRef = WeakReference<ExoPlayer?>(null)
    private var playbackRef = WeakReference<PlaybackController?>(null)
    private var currentStreamId: String? = null

    /**
     * Stays null until the first render update. After that it marks that a collector is running,
     * so later updates do not start a second one.
     */
    private var configChangeJob: Job? = null

    init {
        // The collector runs on IO for the life of scope. collect waits for each fallback call to
        // finish, so reasons are handled one at a time, in order.
        scope.launch(Dispatchers.IO) {
            performanceMonitor.fallbackReasons.collect { reason ->
                fallback(reason)
            }
        }
    }

    /**
     * A null config, or no live player, is ignored. applyConfig runs on Main because ExoPlayer is
     * accessed from its application thread.
     */
    private suspend fun handleConfigChanged(config: PerformanceConfig?) {
        config?.let {
            playerRef.get()?.let { player ->
                withContext(Dispatchers.Main) {
                    playerQualitySwitcher.applyConfig(
                        player,
                        config,
                    )
                }
            }
        }
    }

    override fun getName(): String = "CommonPlayerErrorPluginTag"

    override fun isEnabled(): Boolean = true

    override fun getPriority(): Int = priority

    override fun onSessionStart(controller: PlaybackController) {
        val newId = controller.playableInfo?.contentId
        if (currentStreamId != newId) {
            currentStreamId = newId
        }
    }

    override fun onRenderUpdate(
        exoPlayer: PlayerInstance,
        controller: PlaybackController
    ) {
        // Refreshed on every render update so that later config and fallback work targets the
        // newest player and controller.
        playbackRef = WeakReference(controller)
        playerRef = WeakReference(exoPlayer)

        startConfigChangeJob()

        exoPlayer.setAudioAttributes(prineNixHolder)
    }

    private fun startConfigChangeJob() {
        // The first call starts the long-lived collector. Each later call launches a one-shot
        // reapply of the current configState.value, so a replaced player gets the latest config
        // without waiting for the next change.
        if (configChangeJob == null) {
            configChangeJob = fallbackConfigProvider
                .configState
                .onEach { config -> handleConfigChanged(config) }
                .launchIn(scope)
        } else {
            scope.launch {
                handleConfigChanged(fallbackConfigProvider.configState.value)
            }
        }
    }

    override fun onTrackEvent(
        controller: PlaybackController,
        event: androidx.media3.exoplayer.source.MediaSource
    ) {}

    override fun onMediaLoad(
        controller: PlaybackController,
        tracks: Tracks
    ) {
        super.onMediaLoad(controller, tracks)
    }

    /**
     * The result of super is discarded and the item is passed through unchanged; wrapDecoder below
     * does the same with the factory.
     */
    override fun wrapSource(
        controller: PlaybackController,
        mediaSource: androidx.media3.common.MediaItem
    ): androidx.media3.common.MediaItem {
        super.wrapSource(controller, mediaSource)
        return mediaSource
    }

    override fun wrapDecoder(
        controller: PlaybackController,
        decoder: androidx.media3.datasource.DataSource.Factory
    ): androidx.media3.datasource.DataSource.Factory {
        super.wrapDecoder(controller, decoder)
        return decoder
    }

    override fun onAttach(exoPlayer: ExoPlayerWrapper) {
        exoPlayer.addAudioListener(prineNixHolder)
    }

    /**
     * Returns true only when the handler is enabled, the error is decoder-related,
     * controller.player is non-null and the format is not already the fallback. Every other path
     * returns false, so no retry is requested.
     */
    override fun shouldRetry(
        controller: PlaybackController,
        error: PlaybackException
    ): Boolean {
        Logger.tag = "CommonPlayerErrorPluginTag"
        Logger.warn("useFallback = ${fallbackConfigProvider.configState.value?.useFallback} hasFallbackOccurred = false")

        var isEligibleForImmediateFallback = false

        if (decodingErrorProblemHandler.enabled) {
            val cause = error.cause

            // Decoder init, decoder query and decoding failures
            val isDecoderInitError = error.errorCode == 4001
            val isDecodingError = error.errorCode == 4003
            val isDecoderQueryError = error.errorCode == 4002

            val isCausedByCodecException = cause is MediaCodec.CodecException
            // A null message counts as not matching, and the check ignores case, so "mediacodec"
            // also matches.
            val isCodecStateError = cause is IllegalStateException && cause.message?.contains("MediaCodec", ignoreCase = true) == true

            isEligibleForImmediateFallback = isDecoderInitError ||
                    isDecodingError ||
                    isDecoderQueryError ||
                    isCausedByCodecException ||
                    isCodecStateError

            Logger.tag = "CommonPlayerErrorPluginTag"
            Logger.warn("isVideoDecoderError = $isEligibleForImmediateFallback")

            if (isEligibleForImmediateFallback) {
                controller.player?.let { player ->
                    val lastVideoFormat = (player as ExoPlayerWrapper).videoFormat

                    // Elvis binds tighter than &&, so a missing format or height counts as not
                    // fallback. Example: HEVC at 2160p gives false and triggers a fallback. AVC at
                    // 1080p gives true, and retrying stops so the fallback is not requested again.
                    val isFallbackAVC = lastVideoFormat?.height?.let { it <= 1080 } ?: false &&
                            "video/avc" == lastVideoFormat?.sampleMimeType

                    if (isFallbackAVC) {
                        Logger.tag = "CommonPlayerErrorPluginTag"
                        Logger.error("Error occurred even on fallback format. Stopping retry.")
                        return false
                    }

                    Logger.tag = "CommonPlayerErrorPluginTag"
                    Logger.warn("Decoder crashed on format: ${lastVideoFormat?.sampleMimeType} ${lastVideoFormat?.height}p. Attempting fallback to AVC 1080p")

                    // A new event instance is published for observers of the handler. Returning
                    // true then asks the caller to retry playback.
                    decodingErrorProblemHandler.fallbackRequest.value = ForcedFallbackEvent()
                    return true
                }
            }
        }

        return false
    }

    /**
     * Logs the fallback with device and player details, then switches playback to the fallback quality.
     */
    private suspend fun fallback(reason: FallbackReason) {
        // Both references are read once here, so a render update arriving during the suspend below
        // does not change which controller is reported.
        val playableInfo = playbackRef.get()?.playableInfo
        // Extraction runs on Main and is awaited. A null result only skips the analytics event
        // further down.
        val infoFromPlayer: FallbackInfo? = scope.async(Dispatchers.Main) {
            techAnalyticsExtractor.extract(playerRef.get())
        }.await()
        val contentId = playableInfo?.contentId
        val context = fallbackLogger.contextProvider.context
        // Any exception from the memory queries, event building or logging is sent to Crashlytics
        // instead of propagating. The quality switch at the end therefore still runs.
        runCatching<Unit> {
            val deviceName = FallbackLogger.deviceName()
            val sdkInt = Build.VERSION.SDK_INT
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Memory values are reported in megabytes
            val totalMemoryMb = (memoryInfo.totalMem / 1048576).toString()
            val availableActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val availableMemoryInfo = ActivityManager.MemoryInfo()
            availableActivityManager.getMemoryInfo(availableMemoryInfo)
            val availableMemoryMb = (availableMemoryInfo.availMem / 1048576).toString()
            // This returns from runCatching only, not from fallback, so a missing player or
            // controller still leads to the switch.
            val info = infoFromPlayer ?: return@runCatching
            // contentId becomes "Unknown" without session info. The last argument is null unless
            // the reason carries a value.
            val event = FallbackAnalyticsEvent(
                contentId ?: "Unknown",
                deviceName,
                availableMemoryMb,
                sdkInt.toString(),
                totalMemoryMb,
                info.videoCodec.name,
                info.audioCodec.name,
                info.resolution,
                info.hdrFormat.name ?: "Unknown",
                info.drmScheme.name,
                (reason as? FallbackReasonWithValue)?.value
            )
            fallbackLogger.analyticsLogger.log(event)
        }.onFailure {
            CrashReporter.getInstance().recordException(it)
        }
        withContext(Dispatchers.Main) {
            // The switch runs on Main after logging has finished or failed, so analytics never
            // blocks the fallback itself.
            playerQualitySwitcher.switchToFallback()
        }
    }
}
