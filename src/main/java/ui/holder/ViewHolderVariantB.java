/*
 * Passes its binding and item view to ViewHolderBase, inheriting the listener-clearing unbind.
 */
package ui.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderVariantB extends ViewHolderBase {
    public ViewHolderVariantB(ViewBinding binding, View parent) {
        super(binding, parent);
    }
}
