/*
 * View holder whose unbind clears the item view's click and focus-change listeners, so the view
 * keeps no handlers from its previous binding.
 */
package app.tv.focus2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import viewholder.BaseViewHolder;

public final class FocusViewHolder extends BaseViewHolder {
  public FocusViewHolder(ViewBinding viewBinding, View itemView) {
    super(viewBinding, itemView);
  }

  @Override
  public final void unbind() {
    itemView.setOnClickListener(null);
    itemView.setOnFocusChangeListener(null);
  }
}
