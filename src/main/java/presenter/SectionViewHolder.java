/*
 * Presenter view holder over a dual-button layout: the binding's root layout is the holder's view,
 * and the shown DetailEvent is kept in data.
 */
package presenter;

import androidx.leanback.widget.Presenter.ViewHolder;

import app.model.subscription.DetailEvent;
import app.ui.layout3.DualButtonBinding;

public final class SectionViewHolder extends ViewHolder {
    public final DualButtonBinding binding;
    public DetailEvent data;

    public SectionViewHolder(DualButtonBinding dualButtonBinding) {
        super(dualButtonBinding.rootLayout);
        this.binding = dualButtonBinding;
    }
}
