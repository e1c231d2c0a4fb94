/*
 * Final view holder that adds nothing to BaseViewHolder; it passes the binding, root view and int
 * argument straight to its constructor.
 */
package app.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import viewholder.BaseViewHolder;

public final class ViewAnimationHolder extends BaseViewHolder {

    public ViewAnimationHolder(ViewBinding viewBinding, View view, int i) {
        super(viewBinding, view, i);
    }
}
