package app.view.holder;

import android.view.View;

import bindings.BindingSource;

import holders.BoundViewHolder;

/**
 * Adds no behaviour beyond the base holder.
 */
public final class ViewAttachedHolder extends BoundViewHolder {
    public ViewAttachedHolder(BindingSource binding, View view, int type) {
        super(binding, view, type);
    }
}
