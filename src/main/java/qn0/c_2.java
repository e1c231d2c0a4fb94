// Stands in for kotlinx-coroutines Dispatchers under a minified name (B the IO dispatcher).
package qn0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class c_2 {
    public static final CoroutineDispatcher B = Dispatchers.getIO();

    private c_2() {
    }
}
