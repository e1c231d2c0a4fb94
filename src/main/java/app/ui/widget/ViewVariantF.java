/*
 * View holder that only forwards its binding and root view to BaseViewHolder's constructor.
 */
package app.ui.widget;

import android.view.View;

import viewholder.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class ViewVariantF extends BaseViewHolder {
    public ViewVariantF(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
