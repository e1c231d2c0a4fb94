/*
 * Two-component vector: index 0 maps to v1 and index 1 to v2, while other indices read 0 and
 * ignore writes.
 */
package app.animation.core;

public final class AnimationVector2D extends AnimationVector {
    public float v1;
    public float v2;

    public AnimationVector2D(float f, float f2) {
        this.v1 = f;
        this.v2 = f2;
    }

    @Override
    public final float get(int i) {
        // Example: get(0) returns v1, get(1) returns v2, and get(2) or get(-1) returns 0f.
        if (i != 0) {
            if (i != 1) {
                return 0.0f;
            }
            return this.v2;
        }
        return this.v1;
    }

    @Override
    public final int getSize() {
        return 2;
    }

    @Override
    public final AnimationVector newVector() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override
    public final void set(int i, float f) {
        if (i != 0) {
            if (i != 1) {
                return;
            }
            this.v2 = f;
        } else {
            this.v1 = f;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another AnimationVector2D whose two components both match by float ==.
        if ((obj instanceof AnimationVector2D) && ((AnimationVector2D) obj).v1 == this.v1 && ((AnimationVector2D) obj).v2 == this.v2) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 · bits(v1) + bits(v2), with int overflow wrapping; a zero vector hashes to 0
        // because floatToIntBits(0f) is 0.
        return Float.floatToIntBits(this.v2) + (Float.floatToIntBits(this.v1) * 31);
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
