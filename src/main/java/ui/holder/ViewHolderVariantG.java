/*
 * Passes its binding and item view to ViewHolderBase, inheriting the listener-clearing unbind.
 */
package ui.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderVariantG extends ViewHolderBase {
    public ViewHolderVariantG(ViewBinding binding, View parent) {
        super(binding, parent);
    }
}
