/*
 * A Leanback presenter view holder that keeps a SubscriptionContentBinding and uses its root as
 * the holder's view. The cast requires that root to be a ConstraintLayout.
 */
package app.ui.holder;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter.ViewHolder;

import app.ui.binding.SubscriptionContentBinding;

public final class ConstraintLayoutHolder extends ViewHolder {

    public final SubscriptionContentBinding binding;

    public ConstraintLayoutHolder(@NonNull SubscriptionContentBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
