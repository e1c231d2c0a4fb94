/*
 * Clears the click, focus and key listeners of a button row item when its holder is unbound, so
 * the view keeps no callbacks from its earlier binding.
 */
package buttonrow;

import android.view.View;

import binding.ItemActionBinding;

import itemhandler.ItemEventHandler;

import viewholder.BaseViewHolder;

public final class ButtonViewHolder extends BaseViewHolder {
    @Override
    public final void unbind() {
        View itemView = view;
        itemView.setOnClickListener(null);
        itemView.setOnFocusChangeListener(null);
        // The binding and its action button are each null-checked, so unbind still clears the item
        // view's listeners when either is absent.
        ItemActionBinding binding = (ItemActionBinding) this.binding;
        if (binding != null) {
            View actionButton = binding.actionButton;
            if (actionButton != null) {
                actionButton.setOnKeyListener(null);
            }
        }
    }

    public ButtonViewHolder(ItemEventHandler handler, View view) {
        super(handler, view);
    }
}
