/*
 * A track selection factory that makes every adaptive selection a ChunkTrackSource, passing in the
 * minimum buffer in milliseconds given to the constructor.
 */
package app.player.tracks

import com.google.common.collect.ImmutableList
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter

class AdaptiveTrackSelectionFactory(private val minBufferMs: Int) : AdaptiveTrackSelection.Factory() {
    override fun createAdaptiveTrackSelection(
        group: TrackGroup,
        tracks: IntArray,
        type: Int,
        bandwidthMeter: BandwidthMeter,
        adaptationCheckpoints: ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>
    ): AdaptiveTrackSelection {
        // Both fixed 25000 values follow minBufferMs in ChunkTrackSource's argument order; the
        // group, the tracks, the meter and the checkpoints pass through unchanged.
        return ChunkTrackSource(
            group, tracks, bandwidthMeter,
            minBufferMs.toLong(), 25000, 25000, adaptationCheckpoints
        )
    }
}
