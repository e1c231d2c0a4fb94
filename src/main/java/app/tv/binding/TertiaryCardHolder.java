/*
 * Card holder whose focus recycler is the recyclerView of a FastScrollLinearLayoutBinding.
 * Construction and all other behavior are inherited from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.FastScrollLinearLayoutBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class TertiaryCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast throws ClassCastException for any other binding type, and a null binding
        // returns null.
        FastScrollLinearLayoutBinding fastScrollLinearLayoutBinding = (FastScrollLinearLayoutBinding) this.binding;
        if (fastScrollLinearLayoutBinding != null) {
            return fastScrollLinearLayoutBinding.recyclerView;
        }
        return null;
    }

    public TertiaryCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
