/*
 * Raises or lowers a counter on a target chosen by kind. Kind 0 casts the target to Composer and
 * changes pendingCount; any other kind casts it to SnapshotCounter and changes count. A target of
 * the wrong type for its kind fails with ClassCastException on the first call.
 */
package app.ui.compose4;

import app.tv.snapshot.SnapshotCounter;

public final class CounterAdjuster {
    public final int kind;
    public final Object target;

    public CounterAdjuster(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((Composer) this.target).pendingCount--;
                return;
            default:
                ((SnapshotCounter) this.target).count--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((Composer) this.target).pendingCount++;
                return;
            default:
                ((SnapshotCounter) this.target).count++;
                return;
        }
    }
}
