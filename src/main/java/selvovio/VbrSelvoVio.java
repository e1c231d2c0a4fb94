/*
 * Maps between time and byte position for a variable-bitrate stream. It uses a table indexed by
 * whole percent 0–99 of the duration, where each entry is a byte offset scaled to 0–256 of
 * dataSize. Positions are counted from dataStart, and the first headerSize bytes are treated as
 * header. Without a table, times read as 0 and seeks go to dataStart + headerSize.
 */
package selvovio;

import static java.util.Objects.requireNonNull;

import androidx.media3.common.util.Util;

import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

public final class VbrSelvoVio implements Seeker {

    public final long dataStart;
    public final int headerSize;
    public final long durationUs;
    public final int frameSize;
    public final long dataSize;
    public final long[] percentTable;
    public final long endPosition;

    public VbrSelvoVio(long dataStart, int headerSize, long durationUs, int frameSize, long dataSize, long[] percentTable) {
        this.dataStart = dataStart;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.frameSize = frameSize;
        this.dataSize = dataSize;
        this.percentTable = percentTable;
        // An unknown data size of -1 leaves the end position unknown as -1 too.
        this.endPosition = dataSize != -1 ? (dataStart + dataSize) : -1;
    }

    @Override
    public long getTimeUs(long position) {
        long timeUs = 0;
        long shiftedPosition = position - dataStart;
        // Positions inside the header, and every position when there is no table, map to time 0.
        if (isSeekable() && shiftedPosition > headerSize) {
            long[] percentTable = requireNonNull(this.percentTable);

            // Example: with dataSize 25,600 and durationUs 10,000,000, position 12,800 scales to
            // 128. If entries 50 and 51 are 120 and 130, then i is 50, the bounds are 5,000,000
            // and 5,100,000 µs, and the interval is 0.8, which gives 5,080,000.
            double scaledPosition = (shiftedPosition * 256.0) / dataSize;
            int i = Util.binarySearchFloor(percentTable, (long) scaledPosition, true, true);

            long lowerBoundPositionUs = (i * durationUs) / 100;
            long lowerBoundValue = percentTable[i];

            long higherBoundPositionUs = ((i + 1) * durationUs) / 100;
            // Past the last entry, the upper bound is 256, the full data size.
            long higherBoundValue = i == 99 ? 256 : percentTable[i + 1];
            // Equal bounds would divide by zero, so the time snaps to the lower bound instead.
            double interval = lowerBoundValue == higherBoundValue ? 0.0 : (scaledPosition - lowerBoundValue) / (higherBoundValue - lowerBoundValue);

            timeUs = (lowerBoundPositionUs + Math.round(interval * (higherBoundPositionUs - lowerBoundPositionUs)));
        }
        return timeUs;
    }

    @Override
    public long getEndPosition() {
        return endPosition;
    }

    @Override
    public boolean isSeekable() {
        return percentTable != null;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table, only the start of the audio data after the header can be offered.
            SeekPoint startPoint = new SeekPoint(0, dataStart + headerSize);
            return new SeekPoints(startPoint, startPoint);
        }
        long clampedTimeUs = Util.constrainValue(timeUs, 0, durationUs);
        double timeProgress = (clampedTimeUs * 100.0) / durationUs;
        double scaledPosition;
        // The two ends are set directly, so that 0 and 100 percent never index outside the table.
        if (timeProgress <= 0.0) {
            scaledPosition = 0.0;
        } else if (timeProgress >= 100.0) {
            scaledPosition = 256.0;
        } else {
            int i = (int) timeProgress;

            long[] percentTable = requireNonNull(this.percentTable);

            long lowerBoundPercent = percentTable[i];
            long higherBoundPercent = i == 99 ? 256 : percentTable[i + 1];

            // Interpolates inside the percent slot. For example, 5,080,000 µs of 10,000,000 is
            // 50.8 percent, and with entries 120 and 130 it gives 120 + 0.8 × 10 = 128.
            scaledPosition = lowerBoundPercent + ((timeProgress - i) * (higherBoundPercent - lowerBoundPercent));
        }
        double progress = (scaledPosition / 256.0);
        // 128/256 of 25,600 gives 12,800. The clamp keeps the seek between headerSize and dataSize
        // − 1, so it never lands in the header or past the data.
        long position = Util.constrainValue(Math.round(progress * dataSize), headerSize, dataSize - 1);
        SeekPoint seekPoint = new SeekPoint(clampedTimeUs, dataStart + position);
        return new SeekPoints(seekPoint, seekPoint);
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
