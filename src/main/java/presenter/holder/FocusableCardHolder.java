/*
 * Another concrete holder adding nothing; all behaviour, including unbind cleanup, comes from
 * UnbindableViewHolder.
 */
package presenter.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FocusableCardHolder extends UnbindableViewHolder {

    public FocusableCardHolder(ViewBinding binding, View view) {
        super(binding, view);
    }
}
