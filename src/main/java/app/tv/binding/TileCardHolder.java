/*
 * Card holder whose focus recycler is the recyclerView of a TileRowBinding. Other behavior is
 * inherited from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import binding.TileRowBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class TileCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // A mismatched binding throws here, and a null binding returns null.
        TileRowBinding tileRowBinding = (TileRowBinding) this.binding;
        if (tileRowBinding != null) {
            return tileRowBinding.recyclerView;
        }
        return null;
    }

    public TileCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
