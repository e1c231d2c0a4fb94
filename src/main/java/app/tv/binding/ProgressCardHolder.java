/*
 * Card holder that exposes the seasonList view of a SeasonsRowBinding as its focus recycler.
 * Everything else comes from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.SeasonsRowBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class ProgressCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast throws for another binding type, and a null binding yields null.
        SeasonsRowBinding seasonsRowBinding = (SeasonsRowBinding) this.binding;
        if (seasonsRowBinding != null) {
            return seasonsRowBinding.seasonList;
        }
        return null;
    }

    public ProgressCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
