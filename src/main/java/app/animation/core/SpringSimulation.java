/*
 * Evaluates a damped spring in closed form: getValueAtTime takes a start value f, a start velocity
 * f2 and a time j, measures displacement from offset, and picks the over-damped, critically damped
 * or under-damped formula by dampingRatio, with angularFrequency as the natural frequency. The
 * absolute value and the velocity come back as two float bit patterns packed into one long.
 */
package app.animation.core;

public final class SpringSimulation {
    public float offset;
    public double angularFrequency;
    public float dampingRatio;

    public final long getValueAtTime(float f, float f2, long j) {
        double d;
        double d2;
        double d3 = f - this.offset;
        double d4 = j / 1000.0d;
        float f3 = this.dampingRatio;
        double d5 = f3;
        double d6 = d5 * d5;
        double d7 = this.angularFrequency;
        double d8 = -(f3 * d7);
        // Two real roots; d11 and d12 are fitted so that at time zero d equals d3 (d12 + d11 = d3)
        // and d2 equals f2.
        if (f3 > 1.0f) {
            double sqrt = Math.sqrt(d6 - 1) * d7;
            double d9 = d8 + sqrt;
            double d10 = d8 - sqrt;
            double d11 = ((d10 * d3) - f2) / (d10 - d9);
            double d12 = d3 - d11;
            d = (Math.exp(d10 * d4) * d12) + (Math.exp(d9 * d4) * d11);
            d2 = (Math.exp(d10 * d4) * (d12 * d10)) + (Math.exp(d9 * d4) * (d9 * d11));
        } else if (f3 == 1.0f) {
            double d13 = d3 * d7;
            double d14 = f2 + d13;
            double exp = Math.exp((-d7) * d4) * (d3 + (d4 * d14));
            d2 = (exp * (-d7)) + (Math.exp((-d7) * d4) * d14);
            d = exp;
        } else {
            // Below 1 the displacement oscillates at sqrt(1 − ζ²)·ω inside the decaying envelope
            // exp(−ζω·t).
            double sqrt2 = Math.sqrt(1 - d6) * d7;
            double d15 = ((-d8 * d3) + f2) * (1 / sqrt2);
            double d16 = d4 * sqrt2;
            double d17 = d8 * d4;
            double exp2 = Math.exp(d17) * ((Math.sin(d16) * d15) + (Math.cos(d16) * d3));
            d = exp2;
            d2 = ((Math.cos(d16) * (sqrt2 * d15)) + (Math.sin(d16) * (-(sqrt2 * d3)))) * Math.exp(d17) + (d8 * exp2);
        }
        long floatToRawIntBits = Float.floatToRawIntBits((float) (d + this.offset));
        // value in the high 32 bits, velocity in the low 32 bits
        return (Float.floatToRawIntBits((float) d2) & 0xffffffffL) | (floatToRawIntBits << 32);
    }
}
