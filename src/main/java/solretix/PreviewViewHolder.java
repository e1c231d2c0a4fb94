package solretix;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ui.holder3.ItemViewHolder;

/**
 * Adds nothing to ItemViewHolder; it only passes the binding and item view through.
 */
public class PreviewViewHolder extends ItemViewHolder {
  public PreviewViewHolder(ViewBinding viewBinding, View itemView) {
    super(viewBinding, itemView);
  }
}
