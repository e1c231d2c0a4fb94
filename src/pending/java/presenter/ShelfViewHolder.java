package presenter;

import android.view.View;

import androidx.leanback.widget.t1_2;

import app.model.subscription.ActionsRowKey;

/**
 * Holder whose shelf field is filled when an item is bound.
 */
public final class ShelfViewHolder extends t1_2 {
    public ActionsRowKey shelf;

    public ShelfViewHolder(View view) {
        super(view);
    }
}
