/*
 * Card holder whose focus recycler is the recyclerView of a ContentRowHolder binding. All other
 * behavior is inherited from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.ContentRowHolder;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class ListCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast fails for other binding types, and a null binding returns null.
        ContentRowHolder contentRowHolder = (ContentRowHolder) this.binding;
        if (contentRowHolder != null) {
            return contentRowHolder.recyclerView;
        }
        return null;
    }

    public ListCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
