/*
 * View holder that passes its binding and view straight to BaseViewHolder and adds nothing.
 */
package app.ui.widget;

import android.view.View;

import viewholder.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class ViewVariantG extends BaseViewHolder {
    public ViewVariantG(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
