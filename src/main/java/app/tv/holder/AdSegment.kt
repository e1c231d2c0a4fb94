/*
 * Pairs one HLS playlist segment of an ad block with its index and a load state; equality and
 * hashing compare all three fields with the usual 31-multiplier scheme.
 */
package app.tv.holder

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment as j
import com.selletix.presentation.tv.core.xml.transferred.player.vast.provider.AdState

class AdSegment(
    val segment: j,
    val index: Int
) {
    /**
     * Starts as READY and HlsAdController sets it to LOADED, which also changes this object's
     * equals and hashCode results.
     */
    var adState: AdState = AdState.READY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSegment) return false

        if (segment != other.segment) return false
        if (index != other.index) return false
        if (adState != other.adState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = segment.hashCode()
        result = 31 * result + index
        result = 31 * result + adState.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdSegment(segment=$segment, index=$index, adState=$adState)"
    }
}
