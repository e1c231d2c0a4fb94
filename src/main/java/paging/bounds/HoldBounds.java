package paging.bounds;

/**
 * A key held down past the repeat phase (a long press).
 */
public final class HoldBounds extends Bounds {
    public HoldBounds(long startTime, long eventTime, int keyCode, int repeatCount) {
        super(startTime, eventTime, keyCode, repeatCount);
    }

    public final long getStartTime() {
        return this.from;
    }

    @Override
    public final String toString() {
        return "HoldBounds";
    }
}
