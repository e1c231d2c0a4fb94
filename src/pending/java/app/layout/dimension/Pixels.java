/*
 * Positive pixel size. Equality and the hash code both come from px alone, and toString prints
 * just the number.
 */
package app.layout.dimension;

public final class Pixels extends no0.g_2 {
    public final int px;

    public Pixels(int px) {
        this.px = px;
        // Zero and negative sizes are rejected: new Pixels(0) throws IllegalArgumentException,
        // while new Pixels(1) is accepted.
        if (px <= 0)
            throw new IllegalArgumentException("px must be > 0.");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Pixels) {
            Pixels pixels = (Pixels) other;
            return px == pixels.px;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return px;
    }

    @Override
    public final String toString() {
        return String.valueOf(px);
    }
}
