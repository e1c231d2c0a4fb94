/*
 * Exposes the recyclerView of the holder's binding, cast to ContractRowBinder, as its focus
 * recycler; a null binding gives null, and a binding of another type throws ClassCastException.
 */
package tv.viewholders;

import android.view.View;

import app.recycler.focus.FocusAwareRecyclerView;
import app.ui.binding4.ContractRowBinder;

import recycler.BaseCardHolder;

public final class TertiaryViewHolder extends BaseCardHolder {

    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        ContractRowBinder row = (ContractRowBinder) this.binding;
        if (row != null) {
            return row.recyclerView;
        }
        return null;
    }

    public TertiaryViewHolder(androidx.viewbinding.ViewBinding binding, View view) {
        super(binding, view);
    }
}
