/*
 * Card holder with no focus recycler and an unbind that does nothing.
 */
package app.tv.binding;

import android.view.View;

import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class EmptyCardHolder extends BaseCardHolder {
    /**
     * The empty override replaces the inherited unbind, so unbinding this holder does no work.
     */
    @Override
    public final void unbind() {
    }

    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        return null;
    }

    public EmptyCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
