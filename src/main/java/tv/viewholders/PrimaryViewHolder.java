/*
 * Exposes the recyclerView of the holder's binding, cast to ContractRowHolder, as its focus
 * recycler; a null binding gives null, and a binding of another type throws ClassCastException.
 */
package tv.viewholders;

import android.view.View;

import app.binding.ContractRowHolder;
import app.recycler.focus.FocusAwareRecyclerView;

import recycler.BaseCardHolder;

public final class PrimaryViewHolder extends BaseCardHolder {

    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        ContractRowHolder row = (ContractRowHolder) this.binding;
        if (row != null) {
            return row.recyclerView;
        }
        return null;
    }

    public PrimaryViewHolder(androidx.viewbinding.ViewBinding binding, View view) {
        super(binding, view);
    }
}
