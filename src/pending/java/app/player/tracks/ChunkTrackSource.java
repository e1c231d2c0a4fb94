package app.player.tracks;

import com.google.common.collect.ImmutableList;

import androidx.media3.exoplayer.source.TrackGroupArray;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * Passes every argument straight to the base class; the offsets are in microseconds as their names
 * state.
 */
public final class ChunkTrackSource extends j7.b_2 {

    public ChunkTrackSource(TrackGroupArray trackGroups,
                            int[] variantIndices,
                            BandwidthMeter trackSelection,
                            long availableStartTimeUs,
                            long liveEdgeOffsetUs,
                            long targetLiveOffsetUs,
                            ImmutableList watchListData) {
        super(
                trackGroups,
                variantIndices,
                trackSelection,
                availableStartTimeUs,
                liveEdgeOffsetUs,
                targetLiveOffsetUs,
                watchListData);
    }
}
