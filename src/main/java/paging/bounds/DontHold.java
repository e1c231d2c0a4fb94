/*
 * Bounds variant whose toString always prints DontHold, whatever its field values are.
 */
package paging.bounds;

public final class DontHold extends Bounds {
    /**
     * Shared instance with from, to and count all null and mode 0.
     */
    public static final DontHold DEFAULT = new DontHold((Long) null, (Long) null, (Integer) null, 0);

    @Override
    public final String toString() {
        return "DontHold";
    }

    public DontHold(Long from, Long to, Integer count, int mode) {
        super(from, to, count, mode);
    }
}
