package binding;

import android.view.View;

import bindings.ItemBinding;

import binders.BindingViewHolder;

/**
 * Holder that only forwards its binding and view to BindingViewHolder.
 */
public final class SecondaryBinder extends BindingViewHolder {
    public SecondaryBinder(ItemBinding binding, View view) {
        super(binding, view);
    }
}
