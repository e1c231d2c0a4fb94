/*
 * Card holder whose focus recycler is the recyclerView of a ContentRowHolder2 binding. Other
 * behavior is inherited from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.ContentRowHolder2;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class GridCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast throws for a mismatched binding, and a null binding returns null.
        ContentRowHolder2 contentRowHolder = (ContentRowHolder2) this.binding;
        if (contentRowHolder != null) {
            return contentRowHolder.recyclerView;
        }
        return null;
    }

    public GridCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
