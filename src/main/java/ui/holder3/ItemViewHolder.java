package ui.holder3;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import viewholder.BaseViewHolder;

/**
 * View holder that adds nothing to BaseViewHolder.
 */
public class ItemViewHolder extends BaseViewHolder {
    /** The click and focus callbacks an adapter hands the holder on each bind (the filter adapter's). */
    public Object callback;
    public Object focusCallback;

    public ItemViewHolder(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
