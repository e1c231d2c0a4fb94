/*
 * Card holder whose focus recycler is the promoList view of a PromoRowBinding, not a field named
 * recyclerView. Other behavior is inherited.
 */
package app.tv.binding;

import android.view.View;

import app.binding.PromoRowBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class PrimaryCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // A mismatched binding type throws here, and a null binding returns null.
        PromoRowBinding promoRowBinding = (PromoRowBinding) this.binding;
        if (promoRowBinding != null) {
            return promoRowBinding.promoList;
        }
        return null;
    }

    public PrimaryCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
