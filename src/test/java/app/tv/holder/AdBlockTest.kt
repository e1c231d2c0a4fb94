package app.tv.holder

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import org.junit.Assert.assertEquals
import org.junit.Test

/** An HLS ad block's length, from its segments as media3 parses them (durations in microseconds). */
class AdBlockTest {
    private fun segment(durationUs: Long, startUs: Long) = AdSegment(
        HlsMediaPlaylist.Segment("ad.ts", null, "", durationUs, 0, startUs, null, null, null, 0, -1, false, emptyList()), 0
    )

    /** Two 6-second segments (#EXTINF:6.0 each) make a 12-second block. */
    @Test
    fun durationIsInSeconds() {
        assertEquals(12L, AdBlock(listOf(segment(6_000_000, 0), segment(6_000_000, 6_000_000))).getDurationSeconds())
    }
}
