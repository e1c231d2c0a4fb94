/*
 * Plain presenter view holder that carries an ActionsRowKey in its mutable shelf field.
 */
package presenter;

import android.view.View;

import androidx.leanback.widget.Presenter.ViewHolder;

import app.model.subscription.ActionsRowKey;

public final class ShelfViewHolder extends ViewHolder {
    public ActionsRowKey shelf;

    public ShelfViewHolder(View view) {
        super(view);
    }
}
