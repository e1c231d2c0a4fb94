/*
 * Card holder that exposes the recyclerView of a ContractRowHolder3 binding as its focus recycler
 * and otherwise behaves as BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.ContractRowHolder3;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class CarouselCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // A binding of another type fails this cast, and a null binding returns null.
        ContractRowHolder3 contractRowHolder = (ContractRowHolder3) this.binding;
        if (contractRowHolder != null) {
            return contractRowHolder.recyclerView;
        }
        return null;
    }

    public CarouselCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
