/*
 * Extends BaseViewHolder and forwards the binding and view unchanged to it.
 */
package app.view3;

import android.view.View;

import viewholder.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class ItemView extends BaseViewHolder {
    public ItemView(ViewBinding binding, View v) { super(binding, v); }
}
