/*
 * Card holder whose focus recycler is the recyclerView of a FastScrollFrameLayoutBinding. All
 * other behavior comes from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.FastScrollFrameLayoutBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class ButtonCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast throws ClassCastException if the inherited binding has another type, and a null
        // binding yields null.
        FastScrollFrameLayoutBinding fastScrollFrameLayoutBinding = (FastScrollFrameLayoutBinding) this.binding;
        if (fastScrollFrameLayoutBinding != null) {
            return fastScrollFrameLayoutBinding.recyclerView;
        }
        return null;
    }

    public ButtonCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
