/*
 * Card holder that returns the recyclerView of a ContractRowHolder2 binding as its focus recycler
 * and otherwise behaves as BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.ContractRowHolder2;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class SliderCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // A binding of another type fails the cast, and a null binding yields null.
        ContractRowHolder2 contractRowHolder = (ContractRowHolder2) this.binding;
        if (contractRowHolder != null) {
            return contractRowHolder.recyclerView;
        }
        return null;
    }

    public SliderCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
