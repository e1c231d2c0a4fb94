/*
 * Row presenter that shows a row as one inflated progress-bar layout and ignores expand and select
 * changes.
 */
package presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.RowPresenter.ViewHolder;
import androidx.leanback.widget.RowPresenter;

import app.dispatch.StringBuilderUtils;

import com.kyivstar.tv.nonmarket.R;

public final class ProgressBarRowPresenter extends RowPresenter {
    @Override
    public final ViewHolder createRowViewHolder(ViewGroup viewGroup) {
        View view = StringBuilderUtils.inflate(viewGroup, R.layout.view_progress_bar_row, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Empty so expanding or collapsing leaves the progress row unchanged; selection is likewise
     * ignored below.
     */
    @Override
    public final void onRowViewExpanded(ViewHolder viewHolder, boolean z) {
    }

    @Override
    public final void onRowViewSelected(ViewHolder viewHolder, boolean z) {
    }
}
