package presenter;

import android.widget.FrameLayout;

import androidx.leanback.widget.d2_2;

import app.ui.binding.PromotionalProductCardBinding;

/**
 * Holder rooted at the promotional card's FrameLayout container.
 */
public final class FrameViewHolder extends d2_2 {
    public final PromotionalProductCardBinding binding;

    public FrameViewHolder(PromotionalProductCardBinding binding) {
        super((FrameLayout) binding.container);
        this.binding = binding;
    }
}
