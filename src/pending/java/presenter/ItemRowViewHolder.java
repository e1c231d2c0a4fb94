package presenter;

import androidx.leanback.widget.a2_2;

import app.ui.binding2.AssetInfoBinding;

/**
 * Row holder whose root view is the AssetInfoBinding root.
 */
public final class ItemRowViewHolder extends a2_2 {
    public final AssetInfoBinding binding;

    public ItemRowViewHolder(AssetInfoBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
