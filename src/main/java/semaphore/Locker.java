/*
 * Lock contract in suspend form: acquire takes a Continuation, plus tryLock and release by owner.
 */
package semaphore;

import kotlin.coroutines.Continuation;

/**
 * Mutual exclusion.
 */
public interface Locker {
    Object acquire(Continuation continuation);

    boolean tryLock();

    void release(Object owner);
}
