/*
 * Card holder whose focus recycler is the recycler view of an AssetInfoRowBinding. Other behavior
 * is inherited from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.AssetInfoRowBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class SecondaryCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast throws for a mismatched binding, and a null binding returns null.
        AssetInfoRowBinding assetInfoRowBinding = (AssetInfoRowBinding) this.binding;
        if (assetInfoRowBinding != null) {
            return assetInfoRowBinding.recycler;
        }
        return null;
    }

    public SecondaryCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
