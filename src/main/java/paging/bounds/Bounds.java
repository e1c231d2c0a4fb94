/*
 * Immutable paging bounds: from and to values, a count and an int mode, all fixed at construction.
 * Boxed types let from, to and count be null, as DontHold.DEFAULT shows.
 */
package paging.bounds;

public abstract class Bounds {
    public final Integer count;
    public final Long from;
    public final int mode;
    public final Long to;

    public Long getFrom() {
        return this.from;
    }

    public Integer getCount() {
        return this.count;
    }

    public Long getTo() {
        return this.to;
    }

    public int getMode() {
        return this.mode;
    }

    public Bounds(Long from, Long to, Integer count, int mode) {
        this.from = from;
        this.to = to;
        this.count = count;
        this.mode = mode;
    }
}
