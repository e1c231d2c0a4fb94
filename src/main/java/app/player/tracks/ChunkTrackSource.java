/*
 * Builds an adaptive track selection for one track group by forwarding its arguments to Media3's
 * AdaptiveTrackSelection, filling the remaining settings with that class's defaults and the system
 * clock.
 */
package app.player.tracks;

import com.google.common.collect.ImmutableList;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelection;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class ChunkTrackSource extends AdaptiveTrackSelection {

    public ChunkTrackSource(TrackGroup trackGroups,
                            int[] variantIndices,
                            BandwidthMeter trackSelection,
                            long availableStartTimeUs,
                            long liveEdgeOffsetUs,
                            long targetLiveOffsetUs,
                            ImmutableList watchListData) {
        // Arguments go through in declared order: the type is left unset, the three long values
        // fill the superclass's duration thresholds, and watchListData becomes its adaptation
        // checkpoint list.
        super(
                trackGroups,
                variantIndices,
                TrackSelection.TYPE_UNSET,
                trackSelection,
                availableStartTimeUs,
                liveEdgeOffsetUs,
                targetLiveOffsetUs,
                DEFAULT_MAX_WIDTH_TO_DISCARD,
                DEFAULT_MAX_HEIGHT_TO_DISCARD,
                DEFAULT_BANDWIDTH_FRACTION,
                DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
                watchListData,
                Clock.DEFAULT);
    }
}
