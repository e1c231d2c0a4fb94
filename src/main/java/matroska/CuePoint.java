package matroska;

import java.util.Objects;

/**
 * Simple holder class to hold info on a Cue Point in a Matroska file.
 */
public final class CuePoint implements Comparable<CuePoint> {
    /**
     * The time of the cue point in microseconds.
     */
    public final long timeUs;

    /**
     * The absolute position in the file of the CuePointPosition element.
     */
    public final long offset;

    /**
     * The block size of the related track at this cue point element position.
     */
    public final long blockSize;

    public CuePoint(long timeUs, long offset, long blockSize) {
        this.timeUs = timeUs;
        this.offset = offset;
        this.blockSize = blockSize;
    }

    /**
     * Orders by timeUs only, so cue points at the same time compare as 0 even when offset or
     * blockSize differ, although equals tells them apart.
     */
    @Override
    public int compareTo(CuePoint other) {
        return Long.compare(this.timeUs, other.timeUs);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CuePoint)) return false;
        CuePoint cuePoint = (CuePoint) other;
        return timeUs == cuePoint.timeUs
                && offset == cuePoint.offset
                && blockSize == cuePoint.blockSize;
    }

    /**
     * Hashes the same three fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(timeUs, offset, blockSize);
    }
}
