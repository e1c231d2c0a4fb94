/*
 * Carries the inputs for starting one playback: files, resume position, audio and subtitle tracks,
 * offline storage, and ad and quality-tier data. Every field except files has a default, so
 * callers pass only what they know.
 */
package com.ixdezo.android.domain.model.play

import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.asset.info.Subtitle
import com.ixdezo.android.domain.model.live.epg.PlayType
import com.ixdezo.android.domain.model.play.config.PlaybackConfig
import com.ixdezo.android.domain.model.play.offline.Storage
import com.ixdezo.android.domain.model.tiers.upsell.ads.PlayerAdFreeTierAds
import com.ixdezo.android.domain.model.tiers.upsell.ads.PlayerAdFreeTierAdsBreak
import com.ixdezo.android.domain.model.tiers.upsell.quality.PlayerTierQuality

data class PlayableInfo(
    val files: List<PlayableFile>,
    val contentId: String = "",
    val heartBeatSeconds: Int? = null,
    var lastPositionSec: Int = -1,
    var lastPositionTimestamp: Long = -1,
    val needToResolveUrl: Boolean = false,
    val audioLocalizations: List<AudioLocalization>? = null,
    val subtitles: List<Subtitle>? = null,
    val isAutoPlay: Boolean = true,
    val isMuted: Boolean = false,
    val playType: PlayType? = null,
    val isOffline: Boolean = false,
    val offlineStorage: Storage? = null,
    val downloadInfo: DownloadInfo? = null,
    val playbackConfig: PlaybackConfig = PlaybackConfig(),
    val showAdBanner: Boolean = false,
    val qualityLock: QualityLockInfo? = null,
    val adBreaks: List<PlayerAdFreeTierAdsBreak> = emptyList(),
    val tierAds: PlayerAdFreeTierAds? = null,
    val tierQuality: PlayerTierQuality? = null
)
