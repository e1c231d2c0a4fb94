/*
 * Abstract duration field measuring and adding a unit to millisecond instants, ordered through
 * Comparable; subtract is the only concrete behaviour and works by negating its amount and
 * delegating to add or addLong.
 */
package app.chrono;

import org.joda.time.DurationFieldType;

public abstract class AbstractDurationField implements Comparable {

    public AbstractDurationField() {}

    public abstract DurationFieldType getType();
    public abstract boolean isSupported();
    public abstract int getDifference(long minuendInstant, long subtrahendInstant);
    public abstract long addLong(long instant, long value);

    public abstract long add(int value, long instant);
    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);
    public abstract long getUnitMillis();
    public abstract boolean isPrecise();

    /**
     * Adds the negated value; Integer.MIN_VALUE is negated as a long so it does not overflow.
     */
    public final long subtract(int value, long instant) {
        if (value == Integer.MIN_VALUE) {
            // Negating the int directly would overflow: minus Integer.MIN_VALUE is
            // Integer.MIN_VALUE again, while as a long it becomes 2147483648.
            long longValue = value;
            if (longValue == Long.MIN_VALUE) {
                throw new ArithmeticException("Long.MIN_VALUE cannot be negated");
            }
            return addLong(instant, -longValue);
        }
        // Any other int has an int negation, for example 5 becomes minus 5 passed to add.
        return add(-value, instant);
    }

    public AbstractDurationField(int i) {}
}
