/*
 * Supplies a shared NO_OWNER marker symbol and a factory that returns a new MutexImpl constructed
 * unlocked.
 */
package semaphore;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.coroutines.sync.MutexImpl;

public abstract class MutexFactory {
    public static final Symbol noOwner = new Symbol("NO_OWNER");

    public static MutexImpl createMutex() {
        return new MutexImpl(false);
    }
}
