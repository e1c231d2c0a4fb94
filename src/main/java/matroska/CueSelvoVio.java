/*
 * Gives Media3 a SeekMap over the Matroska cue points of one chosen track. The constructor takes
 * that track's list and, if it is non-empty, turns it once into a ChunkIndex of byte sizes,
 * offsets, durations and start times. getSeekPoints defers to that index, or returns START twice
 * when there is none. isSeekable rechecks the same list on each call.
 */
package matroska;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

import androidx.media3.common.util.Log;
import androidx.media3.extractor.ChunkIndex;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * SelvoVio implementation for Matroska cue-based seeking.
 */
public final class CueSelvoVio implements SeekMap {

    public final SparseArray<List<CuePoint>> cuePointsByTrack;
    public final long durationUs;
    public final int track;
    public final ChunkIndex cueIndex;

    public CueSelvoVio(
            SparseArray<List<CuePoint>> cuePointsByTrack,
            long durationUs,
            int track,
            long segmentOffset,
            long segmentLength) {
        this.cuePointsByTrack = cuePointsByTrack;
        this.durationUs = durationUs;
        this.track = track;

        // SparseArray.get returns null for an absent track, and cueIndex then stays null.
        List<CuePoint> cuePoints = cuePointsByTrack.get(track);
        cueIndex =
                (cuePoints != null && !cuePoints.isEmpty())
                        ? buildChunkIndex(cuePointsByTrack.get(track), durationUs, segmentOffset, segmentLength)
                        : null;
    }

    private static ChunkIndex buildChunkIndex(
            List<CuePoint> cuePoints, long durationUs, long segmentOffset, long segmentLength) {
        // Sizes and durations are differences between neighbouring cues, so the list must be
        // ordered by time and by offset.
        int size = cuePoints.size();
        int[] sizes = new int[size];
        long[] offsets = new long[size];
        long[] durationsUs = new long[size];
        long[] timesUs = new long[size];
        for (int i = 0; i < size; i++) {
            CuePoint cuePoint = cuePoints.get(i);
            timesUs[i] = cuePoint.timeUs;
            offsets[i] = cuePoint.offset;
        }
        int lastIndex = size - 1;
        // Example: cues at 0, 1000000 and 2000000 us with offsets 100, 600 and 1500 give sizes 500
        // and 900 and durations of 1000000 each. The last cue is set below.
        for (int i = 0; i < lastIndex; i++) {
            sizes[i] = (int) (offsets[i + 1] - offsets[i]);
            durationsUs[i] = timesUs[i + 1] - timesUs[i];
        }
        // The last kept cue point spans to the end of the segment and of the duration.
        int lastValidIndex = lastIndex;
        // The loop stops at index 0, so at least one cue survives. With a duration of 1500000 in
        // the example above, it stops at index 1.
        while (lastValidIndex > 0 && timesUs[lastValidIndex] >= durationUs) {
            lastValidIndex--;
        }
        // Continuing the example with segmentOffset 50 and length 2000, index 1 gets size
        // 50+2000-600=1450 and duration 1500000-1000000=500000.
        sizes[lastValidIndex] = (int) (segmentOffset + segmentLength - offsets[lastValidIndex]);
        durationsUs[lastValidIndex] = durationUs - timesUs[lastValidIndex];
        if (lastValidIndex < lastIndex) {
            Log.w("MatroskaExtractor",
                    "Discarding trailing cue points with timestamps greater than total duration.");
            // Turns the last kept index into a length, so copyOf cuts the example's arrays to 2
            // entries.
            lastValidIndex++;
            sizes = Arrays.copyOf(sizes, lastValidIndex);
            offsets = Arrays.copyOf(offsets, lastValidIndex);
            durationsUs = Arrays.copyOf(durationsUs, lastValidIndex);
            timesUs = Arrays.copyOf(timesUs, lastValidIndex);
        }
        return new ChunkIndex(sizes, offsets, durationsUs, timesUs);
    }

    @Override
    public boolean isSeekable() {
        List<CuePoint> cuePoints = cuePointsByTrack.get(track);
        return cuePoints != null && !cuePoints.isEmpty();
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        return (cueIndex != null) ? cueIndex.getSeekPoints(timeUs) : new SeekMap.SeekPoints(SeekPoint.START, SeekPoint.START);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

}
