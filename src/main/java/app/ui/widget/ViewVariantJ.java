/*
 * View holder that only forwards its binding and root view to BaseViewHolder's constructor.
 */
package app.ui.widget;

import android.view.View;

import viewholder.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class ViewVariantJ extends BaseViewHolder {
    public ViewVariantJ(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
