/*
 * Adapts a java.util.Random that subclasses supply to RandomGenerator, making nextInt2 delegate to
 * its nextInt.
 */
package random;

import java.util.Random;

public abstract class JavaRandomGenerator extends RandomGenerator {
    public abstract Random random();

    @Override
    public final int nextInt2() {
        return this.random().nextInt();
    }

    public JavaRandomGenerator() {
        super(0);
    }
}
