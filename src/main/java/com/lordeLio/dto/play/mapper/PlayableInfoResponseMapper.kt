/*
 * Turns network playback replies (VOD and live MediaInfo, or Catchup) into the domain PlayableInfo
 * the player uses. The public entry points share private helpers: one maps each stream to a
 * PlayableFile with a locale-derived language and the shared DRM info, and others map ad breaks,
 * tier ads and tier quality. Missing optional data usually becomes null, zero or an empty list.
 * The exception is a VOD stream with no audio language code, which aborts the whole mapping.
 */
package com.lordeLio.dto.play.mapper

import com.lordeLio.dto.play.Catchup
import com.lordeLio.dto.play.Drm
import com.lordeLio.dto.play.MediaInfo
import com.lordeLio.dto.play.Stream
import com.google.android.gms.internal.measurement.x4_2
import com.ixdezo.android.domain.exception.Player
import com.ixdezo.android.domain.model.live.epg.PlayType
import com.ixdezo.android.domain.model.play.DrmInfo
import com.ixdezo.android.domain.model.play.Language
import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.play.enums.StreamType
import com.ixdezo.android.domain.model.tiers.upsell.ads.PlayerAdFreeTierAds
import com.ixdezo.android.domain.model.tiers.upsell.ads.PlayerAdFreeTierAdsBreak
import com.ixdezo.android.domain.model.tiers.upsell.quality.PlayerTierQuality
import com.ixdezo.android.domain.model.tiers.upsell.quality.PlayerTierQualityLevel
import java.util.Locale
import extensions.single

class PlayableInfoResponseMapper {

    /**
     * The language code is used as the Locale's language, so displayLanguage and displayName come
     * out in the device's default locale. For example, "de" on an English device gives "German".
     * Both strings then pass through x4_2.g.
     */
    private fun mapLanguage(langCode: String): Language {
        val locale = Locale(langCode)
        return Language(
            id = langCode,
            name = x4_2.g(locale.displayLanguage),
            title = x4_2.g(locale.displayName)
        )
    }

    private fun mapDrm(drm: Drm?): DrmInfo? {
        // No DRM block means no DrmInfo, so the files play without licence info.
        drm ?: return null
        return DrmInfo(
            licenceUrl = drm.licenceUrl
        )
    }

    /**
     * A null break list gives an empty list. A break that lacks its offset or duration gets 0 for
     * that value, so {offsetSec=30, durationSec=null} becomes offset 30 and duration 0.
     */
    private fun mapAdBreaks(source: MediaInfo): List<PlayerAdFreeTierAdsBreak> {
        return source.adBreakResponses.orEmpty()
            .map { adBreakResponse ->
                PlayerAdFreeTierAdsBreak(
                    offsetSec = adBreakResponse.offsetSec ?: 0,
                    durationSec = adBreakResponse.durationSec ?: 0
                )
            }
    }

    /**
     * Null unless both the tier and its ads section are present.
     */
    private fun mapTierAds(source: MediaInfo): PlayerAdFreeTierAds? {
        return source.tier?.ads?.let { apiTierAds ->
            PlayerAdFreeTierAds(
                show = apiTierAds.show,
                upsellTierRequired = apiTierAds.upsellTierRequired
            )
        }
    }

    /**
     * Null unless both the tier and its quality section are present. Both the available and locked
     * lists go through the same level parsing.
     */
    private fun mapTierQuality(source: MediaInfo): PlayerTierQuality? {
        return source.tier?.quality?.let { apiTierQuality ->
            PlayerTierQuality(
                available = mapQualityLevels(apiTierQuality.available),
                locked = mapQualityLevels(apiTierQuality.locked),
                upsellTierRequired = apiTierQuality.upsellTierRequired
            )
        }
    }

    /**
     * Matching ignores case, and strings that match no level's value are dropped. So ["HD",
     * "bogus"] would keep only the level whose value equals "hd" in any case.
     */
    private fun mapQualityLevels(stringQualityLevels: List<String>?): List<PlayerTierQualityLevel> {
        return stringQualityLevels.orEmpty()
            .mapNotNull { qualityString ->
                PlayerTierQualityLevel.entries.find { it.value.equals(qualityString, true) }
            }
    }

    private fun mapPlayableFile(stream: Stream, source: MediaInfo): PlayableFile {
        // Throws instead of defaulting, so one stream without a language code fails the whole VOD
        // mapping.
        val audioTrackLangCode = stream.audioTrackLangCode
            ?: throw Player.NoAudioTracksError("audioTrackLangCode cannot be null for stream: ${stream.url}")
        return PlayableFile(
            url = stream.url,
            language = mapLanguage(audioTrackLangCode),
            drmInfo = mapDrm(source.drm)
        )
    }

    /**
     * Only Silence, Video and Trailer map to a play type. Any other type, or a null one, gives
     * null.
     */
    private fun mapPlayType(type: StreamType?): PlayType? = when (type) {
        StreamType.Silence -> PlayType.SILENCE
        StreamType.Video, StreamType.Trailer -> PlayType.VIDEO
        else -> null
    }

    fun mapVodPlayable(source: MediaInfo): PlayableInfo {
        // The play type comes from the first stream only. An empty or null stream list leaves it
        // null.
        val mainStream = source.streams?.firstOrNull()

        // Each stream gets the same DrmInfo, taken from the source rather than from the stream.
        return PlayableInfo(
            files = source.streams?.map { mapPlayableFile(stream = it, source = source) }
                ?: PlayableFile(url = mainStream?.url.orEmpty()).single(),
            heartBeatSeconds = source.lastLocationHeartBeat,
            playType = mapPlayType(mainStream?.type),
            showAdBanner = source.showAdBanner,
            adBreaks = mapAdBreaks(source),
            tierAds = mapTierAds(source),
            tierQuality = mapTierQuality(source)
        )
    }

    /**
     * Live playback uses the single channel URL with no language or DRM, and passes no play type.
     */
    fun mapLiveChannelPlayable(source: MediaInfo): PlayableInfo {
        return PlayableInfo(
            files = PlayableFile(url = source.liveChannelUrl).single(),
            heartBeatSeconds = source.lastLocationHeartBeat,
            showAdBanner = source.showAdBanner,
            adBreaks = mapAdBreaks(source),
            tierAds = mapTierAds(source),
            tierQuality = mapTierQuality(source)
        )
    }

    /**
     * Only the URL, the heartbeat and the resume offset are set. Ads, tiers and the banner flag
     * keep PlayableInfo's defaults.
     */
    fun map(source: Catchup): PlayableInfo {
        return PlayableInfo(
            files = PlayableFile(url = source.uri).single(),
            heartBeatSeconds = source.lastLocationHeartBeat,
            lastPositionSec = source.offset
        )
    }
}
