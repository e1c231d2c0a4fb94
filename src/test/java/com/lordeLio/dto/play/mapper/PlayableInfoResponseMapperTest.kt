package com.lordeLio.dto.play.mapper

import com.fasterxml.jackson.databind.ObjectMapper
import com.ixdezo.android.domain.exception.Player
import com.ixdezo.android.domain.model.live.epg.PlayType
import com.ixdezo.android.domain.model.tiers.upsell.quality.PlayerTierQualityLevel
import com.lordeLio.dto.play.MediaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A VOD's playable info as the server sends it, read into the DTOs and mapped to what the player gets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayableInfoResponseMapperTest {
    private fun media(streams: String) = ObjectMapper().readValue(
        """{"media": $streams, "playingKeepAliveSeconds": 30, "drm": {"licenseServerUrl": "https://licence"},
            "adBreaks": [{"offsetSec": 60}],
            "tier": {"ads": {"show": true}, "quality": {"available": ["hd", "foo"], "locked": ["UHD"]}}}""",
        MediaInfo::class.java
    )

    /** Each stream becomes a file with its audio language and the media's DRM; a trailer plays as video; unknown qualities are dropped. */
    @Test
    fun mapsTheVodsStreamsAndTier() {
        val info = PlayableInfoResponseMapper().mapVodPlayable(media("""[{"url": "https://v/1", "type": "Trailer", "audioTrackLanguageCode": "en"}]"""))
        val file = info.files.single()
        assertEquals(listOf("https://v/1", "en", "https://licence"), listOf(file.url, file.language?.id, file.drmInfo?.licenceUrl))
        assertEquals(PlayType.VIDEO, info.playType)
        assertEquals(30, info.heartBeatSeconds)
        assertEquals(listOf(60 to 0), info.adBreaks?.map { it.offsetSec to it.durationSec })
        assertEquals(listOf(PlayerTierQualityLevel.HD), info.tierQuality?.available)
        assertEquals(listOf(PlayerTierQualityLevel.UHD), info.tierQuality?.locked)
        assertEquals(true, info.tierAds?.show)
    }

    /** A stream that names no audio language fails the whole mapping. */
    @Test
    fun refusesAStreamWithoutAudioLanguage() {
        assertThrows(Player.NoAudioTracksError::class.java) {
            PlayableInfoResponseMapper().mapVodPlayable(media("""[{"url": "https://v/1", "type": "Video"}]"""))
        }
    }
}
