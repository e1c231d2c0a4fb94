/*
 * Extends BaseViewHolder, passing its binding and view straight through, with nothing added.
 */
package app.view3;

import android.view.View;

import viewholder.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class ItemViewAlt extends BaseViewHolder {
    public ItemViewAlt(ViewBinding binding, View v) { super(binding, v); }
}
