package semaphore;

import kotlinx.coroutines.sync.b_2;

public final class FairSemaphore extends b_2 implements SemaphoreMarker {
    /**
     * Both ints are forwarded unchanged to the superclass constructor.
     */
    public FairSemaphore(int i, int i1) {
        super(i, i1);
    }
}
