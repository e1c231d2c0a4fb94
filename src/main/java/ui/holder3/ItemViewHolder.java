package ui.holder3;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import viewholder.BaseViewHolder;

/**
 * View holder that adds nothing to BaseViewHolder.
 */
public class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
