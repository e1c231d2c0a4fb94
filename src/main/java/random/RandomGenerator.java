/*
 * Base random source. Subclasses provide raw ints through nextInt2, and nextPositiveBounded turns
 * those into a bounded value. The static SOURCE is FallbackRandomGenerator when the SDK version is
 * known and below 34, and RandomSource otherwise.
 */
package random;

import app.random.RandomSource;
import app.build.BuildVersion;
import kotlin.random.Random;

public abstract class RandomGenerator {
    public static final JavaRandomGenerator SOURCE;
    public static final Random.Default DEFAULT_RANDOM = Random.Default;

    static {
        Integer sdkVersion = BuildVersion.sdkVersion;
        // A null sdkVersion also selects RandomSource.
        SOURCE = sdkVersion != null && sdkVersion < 34
                ? new FallbackRandomGenerator()
                : new RandomSource();
    }

    public RandomGenerator() {}

    public RandomGenerator(int i) {}

    public abstract int nextInt2();

    // Uniform value in [1, 119999], rejecting draws that would bias the remainder.
    public int nextPositiveBounded() {
        int rnd;
        int remainder;
        do {
            // The unsigned shift clears the sign bit, so rnd falls in [0, 2147483647].
            rnd = nextInt2() >>> 1;
            remainder = rnd % 119999;
        } while (rnd - remainder + 119998 < 0);

        return 1 + remainder;
    }
}
