package tv.viewholders;

import android.view.View;

import app.recycler.focus.FocusAwareRecyclerView;
import app.ui.binding4.ContractRowBinder;

import ui.holder3.ItemViewHolder;

public final class TertiaryViewHolder extends ItemViewHolder {

    @Override
    public final FocusAwareRecyclerView getPresenter() {
        // The held item must be a ContractRowBinder or the cast throws; an unbound holder returns
        // null.
        ContractRowBinder row = (ContractRowBinder) this.item;
        if (row != null) {
            return row.recyclerView;
        }
        return null;
    }

    public TertiaryViewHolder(androidx.viewbinding.ViewBinding binding, View view) {
        super(binding, view);
    }
}
