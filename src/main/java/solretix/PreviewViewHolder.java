package solretix;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ui.holder3.ItemViewHolder;

/**
 * Passes the binding and item view through, and holds the focus listener of its preview.
 */
public class PreviewViewHolder extends ItemViewHolder {
  /** Told when the bound preview's view gains or loses focus; null when no one listens. */
  public PreviewItemFocusListener focusListener;

  public PreviewViewHolder(ViewBinding viewBinding, View itemView) {
    super(viewBinding, itemView);
  }
}
