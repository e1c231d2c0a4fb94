/*
 * Plain presenter view holder that carries a SeasonRowKey in its mutable content field.
 */
package presenter;

import android.view.View;

import androidx.leanback.widget.Presenter.ViewHolder;

import app.model.subscription.SeasonRowKey;

public final class ContentViewHolder extends ViewHolder {
    public SeasonRowKey content;
    public ContentViewHolder(View view) {
        super(view);
    }
}
