/*
 * One fixed-size block of cells in a linked chain of Segment objects; each cell's state lives in
 * an atomic array. When the waiter at a cell is cancelled, that cell is overwritten with the
 * CANCELLED symbol and onSlotCleaned is called on the base Segment. The slot count and array
 * length both come from SemaphoreConstants.segmentSize, so they always agree.
 */
package semaphore;

import kotlinx.coroutines.internal.Symbol;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Segment;

public final class SemaphoreSegment extends Segment {
    /**
     * Allocated once per segment with segmentSize cells, all initially null.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
        Symbol resumedWaiter = SemaphoreConstants.cancelledToken;
        // Overwrites whatever the cell held with the CANCELLED marker; cause and context are not
        // used.
        slots.set(index, resumedWaiter);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        // Identity hash is included so segments with the same id can be told apart in output.
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
