package ui.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import viewholder.BaseViewHolder;

public abstract class ViewHolderBase extends BaseViewHolder {

    public ViewHolderBase(ViewBinding binding, View itemView) {
        super(binding, itemView);
    }

    /** Detaches the click and focus listeners from the item view. */
    @Override
    public final void unbind() {
        // Listeners are cleared so a recycled holder cannot fire callbacks for its previous item;
        // the method is final so subclasses cannot skip this.
        View itemView = view;
        itemView.setOnClickListener(null);
        itemView.setOnFocusChangeListener(null);
    }
}
