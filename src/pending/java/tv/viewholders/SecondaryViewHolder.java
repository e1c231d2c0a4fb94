package tv.viewholders;

import android.view.View;

import app.binding.SeasonHolder;
import app.recycler.focus.FocusAwareRecyclerView;

import ui.holder3.ItemViewHolder;

public final class SecondaryViewHolder extends ItemViewHolder {

    @Override
    public final FocusAwareRecyclerView getPresenter() {
        // The held item must be a SeasonHolder or the cast throws; with no item bound there is no
        // list to return.
        SeasonHolder row = (SeasonHolder) this.item;
        if (row != null) {
            return row.recyclerView;
        }
        return null;
    }

    public SecondaryViewHolder(androidx.viewbinding.ViewBinding binding, View view) {
        super(binding, view);
    }
}
