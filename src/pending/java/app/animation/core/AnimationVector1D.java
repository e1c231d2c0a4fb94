/*
 * One-component vector: index 0 reads and writes value, while any other index reads 0 and ignores
 * writes.
 */
package app.animation.core;

public final class AnimationVector1D extends AnimationVector {
    public float value;

    public AnimationVector1D(float f) {
        this.value = f;
    }

    @Override
    public final float get(int i) {
        if (i == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    /**
     * Returns a fresh zero vector of the same kind, which copyVector uses to size its copy.
     */
    @Override
    public final AnimationVector newVector() {
        return new AnimationVector1D(0.0f);
    }

    @Override
    public final void reset() {
        this.value = 0.0f;
    }

    @Override
    public final void set(int i, float f) {
        if (i == 0) {
            this.value = f;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Uses float == comparison, so a NaN value equals nothing, not even itself, while 0.0f and
        // -0.0f compare equal.
        if ((obj instanceof AnimationVector1D) && ((AnimationVector1D) obj).value == this.value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
