package com.selletix.player.plugins.shared.fallback_4k

import analytics.Fallback4kEvent
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import com.selletix.player.plugins.shared.fallback_4k.model.metadata.ContainerType
import com.selletix.player.plugins.shared.fallback_4k.model.metadata.Protocol
import com.selletix.player.plugins.shared.fallback_4k.model.metadata.VideoCodec
import com.selletix.player.plugins.shared.fallback_4k.model.metadata.VideoRange
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import monitoring.DecodingErrorProblemHandler
import app.player.performance.PlaybackPerformanceMonitor
import performance.PerformanceConfig
import playback.PlaybackProblem
import app.player.techinfo.VideoTechInfo
import tv.oneplusone.player.core.model.VideoResolution

/**
 * Reacts to playback problems from the performance monitor or the decoding-error handler by
 * switching quality to 1080p and tracking a fallback event that carries a snapshot of the current
 * video format.
 */
open class CommonPlayerError4kPlugin(
    private val scope: CoroutineScope,
    private val configProvider: PerformanceConfigProvider,
    private val performanceMonitor: PlaybackPerformanceMonitor,
    private val decodingErrorProblemHandler: DecodingErrorProblemHandler,
    private val playerQualitySwitcher: PlayerQualitySwitcher,
    private val mediaInfoProvider: PlayerMediaInfoProvider,
    private val fallbackAnalytics: Fallback4kAnalytics,
    private val playerRef: WeakReference<ExoPlayer>
) {
    private var configChangeJob: Job? = null

    init {
        scope.launch {
            // Problems from both sources lead to a fallback only when the first pair value is present
            merge(
                performanceMonitor.problems.map { problem -> playerRef.get() to problem },
                decodingErrorProblemHandler.problems.map { problem -> problem.reason to problem }
            )
                .onEach { pair ->
                    if (pair.first != null) {
                        fallback(pair.second)
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Subscribes to config updates and also applies the current value once at start.
     */
    fun startConfigChangeJob() {
        configChangeJob = configProvider.config
            .onEach { config -> handleConfigChanged(config) }
            .launchIn(scope)

        scope.launch {
            handleConfigChanged(configProvider.config.value)
        }
    }

    private suspend fun fallback(problem: PlaybackProblem) {
        val infoFromPlayer = withContext(Dispatchers.Main) {
            // Every early return yields null tech info rather than skipping the fallback.
            val player = playerRef.get() ?: return@withContext null
            val mediaInfo = mediaInfoProvider.info

            if (player.playbackState != Player.STATE_READY) return@withContext null

            val mediaItem = player.currentMediaItem ?: return@withContext null
            val localConfiguration = mediaItem.localConfiguration ?: return@withContext null
            val uri = localConfiguration.uri

            // First selected track of the first video group that has one
            var activeFormat: Format? = null
            // The labelled break stops at the first selected track of any video group, so later
            // video groups are never inspected.
            groups@ for (group in player.currentTracks.groups) {
                if (group.type != C.TRACK_TYPE_VIDEO) continue
                for (index in 0 until group.length) {
                    if (group.isTrackSelected(index)) {
                        activeFormat = group.getTrackFormat(index)
                        break@groups
                    }
                }
            }
            if (activeFormat == null) return@withContext null

            // Protocol detection
            val sourceMimeType = localConfiguration.mimeType?.lowercase() ?: ""
            val lastPathSegment = uri.lastPathSegment?.lowercase() ?: ""

            val protocol =
                when {
                    // HLS is tested before DASH. Anything without a matching mime type or
                    // extension, including an empty mime type and path, counts as PROGRESSIVE.
                    sourceMimeType.contains("mpegurl") || lastPathSegment.contains(".m3u8") -> Protocol.HLS
                    sourceMimeType.contains("dash+xml") || lastPathSegment.contains(".mpd") -> Protocol.DASH
                    else -> Protocol.PROGRESSIVE
                }

            // Codec, falling back to the stream's declared codecs
            val rawCodecString = (activeFormat.codecs ?: mediaInfo.stream?.codecs)?.lowercase()
            val videoCodec =
                when {
                    rawCodecString == null -> VideoCodec.UNKNOWN
                    // The first match wins, so for a list such as "avc1.640028,hvc1.1.6" the
                    // result is H264.
                    rawCodecString.contains("avc") || rawCodecString.contains("h264") -> VideoCodec.H264
                    rawCodecString.contains("hev") ||
                            rawCodecString.contains("hvc") ||
                            rawCodecString.contains("h265") -> VideoCodec.H265
                    rawCodecString.contains("dvhe") || rawCodecString.contains("dvh1") -> VideoCodec.DOLBY_VISION
                    rawCodecString.contains("av01") || rawCodecString.contains("av1") -> VideoCodec.AV1
                    rawCodecString.contains("vp9") -> VideoCodec.VP9
                    else -> VideoCodec.UNKNOWN
                }

            val manifest = mediaInfo.manifest
            val manifestStreamFormat =
                if (manifest != null) {
                    when (manifest) {
                        is DashManifest -> "mpd"
                        is HlsManifest -> "m3u8"
                        else -> "Unknown"
                    }
                } else {
                    // Without a manifest, the mediaId is used, or the full URI string when the
                    // mediaId is empty.
                    mediaItem.mediaId.takeIf { it.isNotEmpty() } ?: uri.toString()
                }

            // Container type
            val containerType =
                when (activeFormat.sampleMimeType) {
                    "video/mp4" -> ContainerType.MP4
                    "video/webm" -> ContainerType.WEBM
                    "video/mp2t" -> ContainerType.TS
                    else -> ContainerType.UNKNOWN
                }

            val formatCodecs = activeFormat.codecs?.lowercase()
            val videoRange =
                when {
                    // Tested before colorInfo so a Dolby Vision codec string wins over any
                    // transfer function. Only the format's own codecs are read here, not the
                    // stream's declared codecs.
                    formatCodecs?.contains("dvhe") == true || formatCodecs?.contains("dvh1") == true -> VideoRange.DOLBY_VISION

                    // Missing colorInfo, or a transfer other than ST2084 or HLG, is reported as
                    // SDR.
                    activeFormat.colorInfo == null -> VideoRange.SDR
                    activeFormat.colorInfo?.colorTransfer == C.COLOR_TRANSFER_ST2084 -> VideoRange.HDR10
                    activeFormat.colorInfo?.colorTransfer == C.COLOR_TRANSFER_HLG -> VideoRange.HLG
                    else -> VideoRange.SDR
                }

            VideoTechInfo(
                protocol = protocol,
                videoCodec = videoCodec,
                manifestStreamFormat = manifestStreamFormat,
                containerType = containerType,
                videoRange = videoRange
            )
        }

        // Built before the switch, so the tech info describes the format that was playing when the
        // problem arrived. A null snapshot still leads to the switch and the event.
        val event = Fallback4kEvent(problem, infoFromPlayer)

        withContext(Dispatchers.Main) {
            playerQualitySwitcher.switchTo(VideoResolution.FULL_HD_1080)
        }

        // Tracked after the switch, on the caller's dispatcher.
        fallbackAnalytics.track(event)
    }

    private suspend fun handleConfigChanged(config: PerformanceConfig) {
        // Nothing is changed when the player is gone.
        val player = playerRef.get() ?: return

        withContext(Dispatchers.Main) {
            if (config.enableErrorHandling) {
                decodingErrorProblemHandler.isEnabled = true
            } else {
                decodingErrorProblemHandler.isEnabled = false
            }

            // Respect analytics monitoring toggle
            if (config.enableMonitoring) {
                // Enabling attaches both the player reference and the analytics listener.
                // Disabling clears and removes both together.
                performanceMonitor.playerRef = WeakReference(player)
                player.addAnalyticsListener(performanceMonitor)
            } else {
                performanceMonitor.playerRef = WeakReference(null)
                player.removeAnalyticsListener(performanceMonitor)
            }
        }
    }
}
