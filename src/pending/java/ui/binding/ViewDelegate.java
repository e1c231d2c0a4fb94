package ui.binding;

import android.view.View;

import binding.LayoutBinding;

import holder.BindingHolder;

/**
 * Holder that passes the layout binding and its root view straight to the base holder and adds no
 * state of its own.
 */
public final class ViewDelegate extends BindingHolder {

    public ViewDelegate(LayoutBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
