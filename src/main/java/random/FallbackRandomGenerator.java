/*
 * Gives each thread its own Random, created on that thread's first random call and returned on
 * every later one.
 */
package random;

import java.util.Random;

public final class FallbackRandomGenerator extends JavaRandomGenerator {
    private final ThreadLocal<Random> randoms = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public Random random() {
        return this.randoms.get();
    }
}
