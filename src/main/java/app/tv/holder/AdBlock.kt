package app.tv.holder

import android.util.Range
import com.selletix.presentation.tv.core.xml.transferred.player.vast.provider.AdState

class AdBlock(
    val listAdSegment: List<AdSegment>
) {
    val adState: AdState = AdState.READY
    fun getDurationSeconds(): Long {
        // Segment durations are in microseconds and each is truncated to whole seconds before
        // summing, e.g. 1.5 s + 1.5 s gives 2, not 3.
        return listAdSegment.sumOf { it.segment.durationUs / 1_000_000 }
    }
    /**
     * Spans from the first segment's start to the last segment's end, in milliseconds; it assumes
     * segments are in time order and throws on an empty list.
     */
    fun getRange(): Range<Long> {
        return Range.create(listAdSegment.first().segment.relativeStartTimeUs / 1000, listAdSegment.last().segment.relativeStartTimeUs / 1000 + listAdSegment.last().segment.durationUs / 1000)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdBlock) return false

        if (listAdSegment != other.listAdSegment) return false
        if (adState != other.adState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listAdSegment.hashCode()
        result = 31 * result + adState.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdBlock(listAdSegment=$listAdSegment, adState=$adState)"
    }
}
