/*
 * Concrete holder adding nothing; binding, view and unbind cleanup come from UnbindableViewHolder.
 */
package presenter.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ClickableCardHolder extends UnbindableViewHolder {

    public ClickableCardHolder(ViewBinding binding, View view) {
        super(binding, view);
    }
}
