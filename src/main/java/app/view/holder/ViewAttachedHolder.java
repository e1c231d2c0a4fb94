/*
 * View holder that adds nothing and passes the binding, view and type to BaseViewHolder unchanged.
 */
package app.view.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import viewholder.BaseViewHolder;

public final class ViewAttachedHolder extends BaseViewHolder {
    public ViewAttachedHolder(ViewBinding binding, View view, int type) {
        super(binding, view, type);
    }
}
