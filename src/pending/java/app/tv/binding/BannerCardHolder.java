/*
 * Card holder whose focus recycler is the recyclerView of a VodRowBinding. All other behavior is
 * inherited from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.VodRowBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class BannerCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast throws for another binding type, and a null binding returns null.
        VodRowBinding vodRowBinding = (VodRowBinding) this.binding;
        if (vodRowBinding != null) {
            return vodRowBinding.recyclerView;
        }
        return null;
    }

    public BannerCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
