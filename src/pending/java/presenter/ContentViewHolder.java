package presenter;

import android.view.View;

import androidx.leanback.widget.t1_2;

import app.model.subscription.SeasonRowKey;

/**
 * Holder whose content field is filled when an item is bound.
 */
public final class ContentViewHolder extends t1_2 {
    public SeasonRowKey content;
    public ContentViewHolder(View view) {
        super(view);
    }
}
