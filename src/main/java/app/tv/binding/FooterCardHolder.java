/*
 * Card holder that returns the recyclerView of a ContentGroupBinding as its focus recycler and
 * inherits everything else from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.ContentGroupBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class FooterCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // Another binding type makes this cast throw, and a null binding returns null.
        ContentGroupBinding contentGroupBinding = (ContentGroupBinding) this.binding;
        if (contentGroupBinding != null) {
            return contentGroupBinding.recyclerView;
        }
        return null;
    }

    public FooterCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
