/*
 * Computes positions at the edges of an AppGridLayoutManager's visible range for the t_2 base. T1
 * and V1 read firstVisibleIndex and lastVisibleIndex from the manager's grid. S1 and U1 call them,
 * fetch that position's view with J and shift the index inward by one when the view crosses an
 * edge. Every method takes the manager from the inherited field A and throws
 * LayoutManagerNotAttachedException when it is null. Any failure leaves through sneakyThrow
 * unchanged.
 */
package app.recycler.range;

import android.view.View;

import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.selletix.presentation.tv.core.recycler.view.core.exception.LayoutManagerNotAttachedException;
import com.selletix.presentation.tv.core.xml.leanback.AppGridLayoutManager;

public final class AppGridVisibleRangeHelper extends t_2 {
    // Skips the first visible item when its top is cut off.
    @Override
    public final int S1() {
        try {
            LayoutManager layoutManager = (LayoutManager) this.A;
            if (layoutManager == null) {
                throw new LayoutManagerNotAttachedException();
            }
            // A manager of another type fails this cast with ClassCastException, which the catch
            // rethrows as is.
            LayoutManager appGridLayoutManager = (AppGridLayoutManager) layoutManager;
            int firstPosition = T1();
            View view = appGridLayoutManager.J(firstPosition);
            // A missing view counts as y 0 and keeps firstPosition. Example: firstVisibleIndex 4
            // with its view at y -12 gives 5, and at y 0 it stays 4. When the first and last
            // indices are equal, the result can exceed lastVisibleIndex.
            return (view != null ? view.getY() : 0.0f) < 0.0f ? firstPosition + 1 : firstPosition;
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
            return ((AppGridLayoutManager) layoutManager).grid.firstVisibleIndex;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Steps back from the last visible item when its bottom extends past the layout height.
    @Override
    public final int U1() {
        try {
            LayoutManager layoutManager = (LayoutManager) this.A;
            if (layoutManager == null) {
                throw new LayoutManagerNotAttachedException();
            }
            LayoutManager appGridLayoutManager = (AppGridLayoutManager) layoutManager;
            int lastPosition = V1();
            View view = appGridLayoutManager.J(lastPosition);
            // A missing view counts as bottom 0. Example: lastVisibleIndex 9 with its view at y
            // 900 and measured height 200 has bottom 1100. If P is 1080 the result is 8; if P is
            // 1100 it stays 9, since the test is strictly greater.
            return (view != null ? view.getY() + view.getMeasuredHeight() : 0.0f) > appGridLayoutManager.P ? lastPosition - 1 : lastPosition;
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
            return ((AppGridLayoutManager) layoutManager).grid.lastVisibleIndex;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. T is inferred as an unchecked type at each call,
     * so checked exceptions need no throws clause, and the RuntimeException return type lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
