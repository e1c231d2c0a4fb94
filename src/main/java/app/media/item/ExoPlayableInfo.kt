/*
 * Bundles what is needed to start playing one content item: source URL, video, audio and subtitle
 * tracks, user and download defaults, start position, playback flags, config and an optional
 * quality lock.
 */
package app.media.item

import com.ixdezo.android.domain.model.play.QualityLockInfo
import com.ixdezo.android.domain.model.play.config.PlaybackConfig

import tv.oneplusone.player.core.model.ExoPlayType

/**
 * Unless given, the item is unmuted and not downloaded, has no storage or quality lock, and resets
 * its position. The timestamp defaults to -1.
 */
data class ExoPlayableInfo(
    val contentId: String,
    val videoSourceUrl: String,
    val tracks: List<ExoTrack>,
    val audioTracks: List<ExoAudioTrack>,
    val subtitles: List<ExoSubtitle>,
    val defaults: UserDefaults,
    val fromPositionSec: Int,
    val fromPositionTimestamp: Long = -1,
    val isResetState: Boolean,
    val isResetPosition: Boolean = true,
    val isNeedToResolve: Boolean,
    val isMuted: Boolean = false,
    val isAutoPlay: Boolean,
    val playType: ExoPlayType,
    val isDownloaded: Boolean = false,
    val storage: VideoStorage? = null,
    val downloadSettings: UserDefaults,
    val playbackConfig: PlaybackConfig,
    val qualityLock: QualityLockInfo? = null
)
