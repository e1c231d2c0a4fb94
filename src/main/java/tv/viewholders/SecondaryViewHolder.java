/*
 * Exposes the recyclerView of the holder's binding, cast to SeasonHolder, as its focus recycler; a
 * null binding gives null, and a binding of another type throws ClassCastException.
 */
package tv.viewholders;

import android.view.View;

import app.binding.SeasonHolder;
import app.recycler.focus.FocusAwareRecyclerView;

import recycler.BaseCardHolder;

public final class SecondaryViewHolder extends BaseCardHolder {

    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        SeasonHolder row = (SeasonHolder) this.binding;
        if (row != null) {
            return row.recyclerView;
        }
        return null;
    }

    public SecondaryViewHolder(androidx.viewbinding.ViewBinding binding, View view) {
        super(binding, view);
    }
}
