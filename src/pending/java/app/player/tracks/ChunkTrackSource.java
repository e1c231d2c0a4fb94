package app.player.tracks;

import com.google.common.collect.ImmutableList;

import k6.r0_2;

import k7.e_2;

/**
 * Passes every argument straight to the base class; the offsets are in microseconds as their names
 * state.
 */
public final class ChunkTrackSource extends j7.b_2 {

    public ChunkTrackSource(r0_2 trackGroups,
                            int[] variantIndices,
                            e_2 trackSelection,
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
