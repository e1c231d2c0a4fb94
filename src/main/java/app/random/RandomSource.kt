/*
 * Supplies randomness from the calling thread's ThreadLocalRandom; nextPositiveBounded returns 1
 * through 119,999, because the upper bound is exclusive.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom as ThreadLocalRandom
import random.JavaRandomGenerator
import java.util.Random

class RandomSource : JavaRandomGenerator() {
    override fun nextPositiveBounded(): Int =
        ThreadLocalRandom.current().nextInt(1, 120_000)

    override fun random(): Random =
        ThreadLocalRandom.current()
}
