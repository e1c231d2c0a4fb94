/*
 * Thin subclass that hands its two integer arguments unchanged to the SemaphoreAndMutexImpl
 * constructor and tags the result with SemaphoreMarker.
 */
package semaphore;

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class FairSemaphore extends SemaphoreAndMutexImpl implements SemaphoreMarker {
    public FairSemaphore(int i, int i1) {
        super(i, i1);
    }
}
