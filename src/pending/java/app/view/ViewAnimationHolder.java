package app.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import holders.BindingViewHolder;

/**
 * View holder whose binding and view are passed unchanged to the base holder.
 */
public final class ViewAnimationHolder extends BindingViewHolder {

    public ViewAnimationHolder(ViewBinding viewBinding, View view, int i) {
        super(viewBinding, view, i);
    }
}
