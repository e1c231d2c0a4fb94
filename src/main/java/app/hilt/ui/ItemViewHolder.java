/*
 * Holds one checkbox row's binding; a click on the checkbox passes the holder's current presenter
 * to the adapter's item-selected callback.
 */
package app.hilt.ui;

import app.ui.layout3.CheckBoxBinding;
import recycler.PreviewHolderBase;

public final class ItemViewHolder extends PreviewHolderBase {

  public final CheckBoxBinding itemBinding;

  /**
   * While this is null, clicks do nothing.
   */
  public SortingItem presenter;

  public ItemViewHolder(final SortingAdapter sortingAdapter, CheckBoxBinding binding) {
    super(binding.checkBox);
    itemBinding = binding;
    binding.checkBox.setOnClickListener(v -> { if (presenter != null) sortingAdapter.getOnItemSelected().invoke(presenter); });
  }

}
