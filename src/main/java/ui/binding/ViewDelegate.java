/*
 * Concrete view holder that passes its binding and view unchanged to BaseViewHolder.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import viewholder.BaseViewHolder;

public final class ViewDelegate extends BaseViewHolder {

    public ViewDelegate(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
