/*
 * Value variant of ConstraintState that carries an integer reason, with equality, hashing and text
 * based on that reason alone.
 */
package app.work;

import app.formatting.NordeRoHelpers;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) other).reason;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so reason 7 hashes to 7, and equal reasons
        // always share a hash.
        return Integer.hashCode(this.reason);
    }

    public String toString() {
        return NordeRoHelpers.appendIntChar(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
