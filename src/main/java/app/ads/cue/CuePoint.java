/*
 * Wraps one cue position as a value object. Two CuePoints are equal when Double.compare reports
 * their positions equal, and the hash comes from the boxed double, so equal points hash alike.
 */
package app.ads.cue;

public final class CuePoint {
    public final double position;

    public CuePoint(double position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CuePoint)) {
            return false;
        }

        CuePoint that = (CuePoint) other;
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Double.compare(this.position, that.position) == 0;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(this.position).hashCode();
    }

    @Override
    public String toString() {
        return "CuePoint(position=" + this.position + ")";
    }
}
