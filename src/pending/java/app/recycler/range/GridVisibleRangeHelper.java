/*
 * Reports positions at the edges of a GridLayoutManager's visible range for the t_2 base. S1 and
 * U1 ask s1 for a view and turn it into an adapter position; T1 and V1 forward p1 and q1. Every
 * method reads the manager from the inherited field A and throws LayoutManagerNotAttachedException
 * when it is null. Any failure, including a ClassCastException for another manager type, is
 * rethrown unchanged through sneakyThrow. Nothing is stored between calls.
 */
package app.recycler.range;

import android.view.View;

import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.selletix.presentation.tv.core.recycler.view.core.exception.LayoutManagerNotAttachedException;

public final class GridVisibleRangeHelper extends t_2 {
    // Position of the first completely visible child, or -1 when there is none.
    @Override
    public final int S1() {
        try {
            LayoutManager layoutManager = (LayoutManager) this.A;
            if (layoutManager == null) {
                throw new LayoutManagerNotAttachedException();
            }
            // s1 receives the bounds 0 and K() with flags true and false. A non-null view is
            // converted by getPosition, so the result is that view's adapter position rather than
            // an index passed to s1.
            View view = ((GridLayoutManager) layoutManager).s1(0, ((GridLayoutManager) layoutManager).K(), true, false);
            if (view == null) {
                return -1;
            }
            return layoutManager.getPosition(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int T1() {
        try {
            LayoutManager layoutManager = (LayoutManager) this.A;
            if (layoutManager == null) {
                throw new LayoutManagerNotAttachedException();
            }
            // p1 is forwarded unchanged once the manager is present.
            return ((GridLayoutManager) layoutManager).p1();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Position of the last completely visible child, or -1 when there is none.
    @Override
    public final int U1() {
        try {
            LayoutManager layoutManager = (LayoutManager) this.A;
            if (layoutManager == null) {
                throw new LayoutManagerNotAttachedException();
            }
            int K = ((GridLayoutManager) layoutManager).K();
            // Passes reversed bounds, K() - 1 down to -1, with the same flags as S1. When K() is 0
            // both bounds are -1.
            View view = ((GridLayoutManager) layoutManager).s1(K - 1, -1, true, false);
            if (view == null) {
                return -1;
            }
            return layoutManager.getPosition(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int V1() {
        try {
            LayoutManager layoutManager = (LayoutManager) this.A;
            if (layoutManager == null) {
                throw new LayoutManagerNotAttachedException();
            }
            return ((GridLayoutManager) layoutManager).q1();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the Throwable as is; the RuntimeException return type only lets callers write throw
     * in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
