/*
 * Row view holder for a promotional product card; the binding's root FrameLayout becomes the
 * holder's view and the binding is kept.
 */
package presenter;

import android.widget.FrameLayout;

import androidx.leanback.widget.RowPresenter.ViewHolder;

import app.ui.binding.PromotionalProductCardBinding;

public final class FrameViewHolder extends ViewHolder {
    public final PromotionalProductCardBinding binding;

    public FrameViewHolder(PromotionalProductCardBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
