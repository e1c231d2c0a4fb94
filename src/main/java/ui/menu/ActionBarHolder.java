/*
 * Card holder whose focus recycler is the recyclerView of its EventRowViewHolderBinding, or null
 * when no binding is set.
 */
package ui.menu;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding4.EventRowViewHolderBinding;

import app.recycler.focus.FocusAwareRecyclerView;

import recycler.BaseCardHolder;

public final class ActionBarHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // The cast requires the binding passed at construction to be an EventRowViewHolderBinding;
        // otherwise it throws ClassCastException.
        EventRowViewHolderBinding binding = (EventRowViewHolderBinding) this.binding;
        if (binding != null) {
            return binding.recyclerView;
        }
        return null;
    }

    public ActionBarHolder(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
