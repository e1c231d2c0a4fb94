/*
 * Card view holder that passes its binding and root to BaseViewHolder and does nothing when
 * released.
 */
package app.ui.card;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import viewholder.BaseViewHolder;

public final class PreviewCardHolder extends BaseViewHolder {

    public PreviewCardHolder(ViewBinding binding, View root) {
        super(binding, root);
    }

    @Override
    public final void onRelease() {
    }
}
