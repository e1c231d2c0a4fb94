/*
 * Scroll listener that, each time a row's scroll state changes, decides whether one row's arrow
 * view is shown, based on the focus position remembered for that row.
 */
package app.browser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.row.IntCache;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import app.tvplatform.ViewUtils;

public final class FocusArrowVisibility extends OnScrollListener {
    public final BaseRowBinder owner;
    public final int position;
    public final View arrowView;

    public FocusArrowVisibility(BaseRowBinder baseRowBinder, int i, View view) {
        this.owner = baseRowBinder;
        this.position = i;
        this.arrowView = view;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        GridRowContract gridRowContract = this.owner.getGridRowContract();
        IntCache cacheValue = gridRowContract.getFocusablePositionChangedListener();
        // With no cache the position is 0, which hides the arrow; a stored -1 looks up layout
        // position 0 but is still not greater than 0, so the arrow hides too.
        int intValue = cacheValue != null ? ((IntCache) cacheValue).getValue(this.position) : 0;
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(intValue == -1 ? 0 : intValue);
        boolean z = (viewHolder != null ? viewHolder.itemView : null) == null;
        View view = this.arrowView;
        // The arrow shows only when the remembered item is laid out and is not the first one.
        if (z) {
            ViewUtils.setVisible(view, false);
        } else {
            // For a remembered position 3 whose view holder exists, 3 > 0 shows the arrow.
            ViewUtils.setVisible(view, intValue > 0);
        }
    }
}
