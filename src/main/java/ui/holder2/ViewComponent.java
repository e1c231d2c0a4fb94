/*
 * Final view holder that passes its binding, root view and type straight to BaseViewHolder.
 */
package ui.holder2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import viewholder.BaseViewHolder;

public final class ViewComponent extends BaseViewHolder {
    public ViewComponent(ViewBinding binding, View root, int type) {
        super(binding, root, type);
    }
}
