package presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.d2_2;
import androidx.leanback.widget.e2_2;

import app.dispatch.StringBuilderUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Row presenter that only shows a progress bar and carries no data.
 */
public final class ProgressBarRowPresenter extends e2_2 {
    @Override
    public final d2_2 i(ViewGroup viewGroup) {
        // Inflated without attaching; the row container adds the view itself.
        View view = StringBuilderUtils.inflate(viewGroup, R.layout.view_progress_bar_row, viewGroup, false);
        return new d2_2(view);
    }

    /**
     * Nothing to update on this state change, since the row has no state.
     */
    @Override
    public final void p(d2_2 viewHolder, boolean z) {
    }

    @Override
    public final void q(d2_2 viewHolder, boolean z) {
    }
}
