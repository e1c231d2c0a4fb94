/*
 * Reports positions at the edges of a LinearLayoutManager's visible range for the t_2 base. S1 and
 * U1 look up a view through s1 and answer with its adapter position or -1, while T1 and V1 pass
 * through p1 and q1. Because GridLayoutManager subclasses LinearLayoutManager, a grid manager also
 * passes these casts. Each method throws LayoutManagerNotAttachedException when the inherited
 * field A is null, and rethrows every failure unchanged via sneakyThrow.
 */
package app.recycler.range;

import android.view.View;

import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.selletix.presentation.tv.core.recycler.view.core.exception.LayoutManagerNotAttachedException;

public final class LinearVisibleRangeHelper extends t_2 {
    // Position of the first completely visible child, or -1 when there is none.
    @Override
    public final int S1() {
        try {
            LayoutManager layoutManager = (LayoutManager) this.A;
            if (layoutManager == null) {
                throw new LayoutManagerNotAttachedException();
            }
            // Bounds 0 and K() go to s1 with flags true and false. getPosition maps the found view
            // to its adapter position, which can differ from its place among the children.
            View view = ((LinearLayoutManager) layoutManager).s1(0, ((LinearLayoutManager) layoutManager).K(), true, false);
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
            // Only the attach check is added to p1's answer.
            return ((LinearLayoutManager) layoutManager).p1();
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
            int K = ((LinearLayoutManager) layoutManager).K();
            // Scans with reversed bounds, K() - 1 down to -1, and the same flags as S1. If K() is
            // 0 the bounds are -1 and -1.
            View view = ((LinearLayoutManager) layoutManager).s1(K - 1, -1, true, false);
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
            return ((LinearLayoutManager) layoutManager).q1();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets a checked Throwable escape without a throws clause; the declared return type exists so
     * callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
