/*
 * Tuning values read from system properties, plus named marker symbols for the states a semaphore
 * cell can hold.
 */
package semaphore;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConstants {

    /**
     * Uses the system property if set, else 100; accepted range is 1 to Integer.MAX_VALUE.
     */
    public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final Symbol permitToken = new Symbol("PERMIT");
    public static final Symbol takenToken = new Symbol("TAKEN");
    public static final Symbol brokenToken = new Symbol("BROKEN");
    public static final Symbol cancelledToken = new Symbol("CANCELLED");

    /**
     * Cell count per SemaphoreSegment, default 16, same bounds; it fixes every segment's array
     * length and slot count.
     */
    public static final int segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);

}
