package app.adapters

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview

class AssetInfoDiffCallback : j9.p_2<Any>() {

    /**
     * Contents count as equal only when every like, favorite, watchlist, purchase, rating,
     * availability and last-location value matches, so a change to any one rebinds the item.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val preview1 = oldItem as AssetInfoItemPreview
        val preview2 = newItem as AssetInfoItemPreview
        return preview1.getAsset().isDisliked() == preview2.getAsset().isDisliked() &&
                preview1.getAsset().isLiked() == preview2.getAsset().isLiked() &&
                preview1.getAsset().isFavorite() == preview2.getAsset().isFavorite() &&
                preview1.getAsset().isInWatchlist() == preview2.getAsset().isInWatchlist() &&
                preview1.getAsset().isPurchased() == preview2.getAsset().isPurchased() &&
                preview1.getAsset().getRating().value == preview2.getAsset().getRating().value &&
                preview1.getAsset().getRating().count == preview2.getAsset().getRating().count &&
                preview1.getProgress().getLastLocation() == preview2.getProgress().getLastLocation() &&
                preview1.getAsset().isAvailable() == preview2.getAsset().isAvailable()
    }

    /**
     * Every pair counts as the same item, so updates always rebind in place and never appear as
     * insert or remove.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val preview1 = oldItem as AssetInfoItemPreview
        val preview2 = newItem as AssetInfoItemPreview
        return true
    }
}
