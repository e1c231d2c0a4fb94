package paging.bounds;

/**
 * A key just pressed: the hold has started but not yet lasted long enough to repeat.
 */
public final class PendingBounds extends Bounds {
    public PendingBounds(long startTime, long eventTime, int keyCode, int repeatCount) {
        super(startTime, eventTime, keyCode, repeatCount);
    }

    public final long getStartTime() {
        return this.from;
    }

    @Override
    public final String toString() {
        return "PendingBounds";
    }
}
