/*
 * Declares a single method that returns a Kotlin Pair for a given integer index.
 */
package orientation;

import kotlin.Pair;

public interface IndexedPairSource {
    Pair getPairAt(int i);
}
