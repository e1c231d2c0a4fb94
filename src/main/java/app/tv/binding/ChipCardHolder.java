/*
 * Card holder whose focus recycler is the recyclerView of a FastScrollLinearLayoutAltBinding.
 * Construction and all other behavior are inherited from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.FastScrollLinearLayoutAltBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class ChipCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast fails for any other binding type, and a null binding gives a null recycler.
        FastScrollLinearLayoutAltBinding fastScrollLinearLayoutAltBinding = (FastScrollLinearLayoutAltBinding) this.binding;
        if (fastScrollLinearLayoutAltBinding != null) {
            return fastScrollLinearLayoutAltBinding.recyclerView;
        }
        return null;
    }

    public ChipCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
