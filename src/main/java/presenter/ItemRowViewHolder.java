/*
 * Row-header view holder that keeps an asset info binding and uses its root view as the header
 * view.
 */
package presenter;

import androidx.leanback.widget.RowHeaderPresenter;

import app.ui.binding2.AssetInfoBinding;

public final class ItemRowViewHolder extends RowHeaderPresenter.ViewHolder {
    public final AssetInfoBinding binding;

    public ItemRowViewHolder(AssetInfoBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
