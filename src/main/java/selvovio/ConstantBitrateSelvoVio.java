/*
 * Maps between byte positions and playback times through two parallel arrays, where timesUs[k] is
 * the time at positions[k]. Both arrays must be ascending and of equal length for the binary
 * searches to hold.
 */
package selvovio;

import androidx.media3.common.util.Util;

import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

public final class ConstantBitrateSelvoVio implements Seeker {

    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long endPosition;
    public final int frameSize;

    public ConstantBitrateSelvoVio(long[] timesUs, long[] positions, long durationUs, long bitrate, long length, int frameSize) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.endPosition = length;
        this.frameSize = frameSize;
    }

    @Override
    public long getTimeUs(long position) {
        // Takes the last position not above the given one, or index 0 when every position is
        // larger, and returns the time stored at that index.
        return timesUs[Util.binarySearchFloor(positions, position, true, true)];
    }

    @Override
    public long getEndPosition() {
        return endPosition;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[index], positions[index]);
        // For example, times {0, 1000, 2000} with a target of 1500 give index 1 and the points
        // 1000 and 2000. An exact match or a target past the last entry gives a single point.
        if (timesUs[index] >= timeUs || index == timesUs.length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        SeekPoint nextSeekPoint = new SeekPoint(timesUs[index + 1], positions[index + 1]);
        return new SeekPoints(seekPoint, nextSeekPoint);
    }

    @Override
    public int getFrameSize() {
        return frameSize;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
