package semaphore;

import symbol.Symbol;

import internal.SystemProperties;

public abstract class SemaphoreConstants {

    /**
     * Read once at class load, so later changes to the system property have no effect.
     */
    public static final int maxSpinCycles = SystemProperties.getInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol permitToken = new Symbol("PERMIT", 7);
    public static final Symbol takenToken = new Symbol("TAKEN", 7);
    public static final Symbol brokenToken = new Symbol("BROKEN", 7);
    public static final Symbol cancelledToken = new Symbol("CANCELLED", 7);

    /**
     * Fixes the slot array length of every SemaphoreSegment. It is also read only once.
     */
    public static final int segmentSize = SystemProperties.getInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");

}
