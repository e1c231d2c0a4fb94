/*
 * Card holder that returns the recyclerView of a SeasonsFrameLayoutBinding as its focus recycler
 * and otherwise relies on BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.SeasonsFrameLayoutBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class MenuCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // A binding of another type makes the cast throw, and a null binding yields null.
        SeasonsFrameLayoutBinding seasonsFrameLayoutBinding = (SeasonsFrameLayoutBinding) this.binding;
        if (seasonsFrameLayoutBinding != null) {
            return seasonsFrameLayoutBinding.recyclerView;
        }
        return null;
    }

    public MenuCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
