package app.player.tracks

import com.google.common.collect.ImmutableList
import j7.b_2
import k6.r0_2
import k7.e_2

/**
 * Fixed 25000 values are passed alongside the configurable minBufferMs for every selection built
 * here.
 */
class AdaptiveTrackSelectionFactory(private val minBufferMs: Int) : ti.b_2(21) {
    override fun o(
        group: r0_2,
        tracks: IntArray,
        bandwidthMeter: e_2,
        adaptationCheckpoints: ImmutableList<*>
    ): b_2 {
        return ChunkTrackSource(
            group, tracks, bandwidthMeter,
            minBufferMs.toLong(), 25000, 25000, adaptationCheckpoints
        )
    }
}
