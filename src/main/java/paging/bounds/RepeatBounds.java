package paging.bounds;

/**
 * A key held long enough to repeat; repeatCount counts the quick repeats seen so far.
 */
public final class RepeatBounds extends Bounds {
    public final int repeatCount;

    public RepeatBounds(long startTime, long eventTime, int keyCode, int repeatCount, int mode) {
        super(startTime, eventTime, keyCode, mode);
        this.repeatCount = repeatCount;
    }

    public final long getStartTime() {
        return this.from;
    }

    @Override
    public final String toString() {
        return "RepeatBounds(repeatCount=" + this.repeatCount + ")";
    }
}
