/*
 * Mutable integer counter with value-based equality, hash and text, all taken from count alone.
 */
package app.counter;

import app.dispatch.StringBuilderUtils;

public final class DeltaCounter {
    /**
     * Changing count changes equals and hashCode, so an instance must not be altered while held as
     * a key in a hash-based collection.
     */
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltaCounter = (DeltaCounter) other;
        return this.count == deltaCounter.count;
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatInt(this.count, "DeltaCounter(count=", ")");
    }
}
