/*
 * Card holder that exposes the recyclerView of a FocusedRecyclerLinearBinding as its focus
 * recycler. Everything else comes from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.FocusedRecyclerLinearBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class TextCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // A binding of another type makes this cast throw, and a null binding gives null.
        FocusedRecyclerLinearBinding focusedRecyclerLinearBinding = (FocusedRecyclerLinearBinding) this.binding;
        if (focusedRecyclerLinearBinding != null) {
            return focusedRecyclerLinearBinding.recyclerView;
        }
        return null;
    }

    public TextCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
