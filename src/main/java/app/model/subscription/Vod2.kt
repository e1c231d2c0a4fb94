/*
 * A VOD content item with poster, asset type and provider, and equality covers all six properties.
 */
package app.model.subscription

import com.ixdezo.android.domain.model.asset.Asset

data class Vod2(
    val assetId: String,
    val title: String,
    val subTitle: String,
    val posterUrl: String,
    val assetType: Asset.AssetType,
    val providerName: String,
) : ContentItem() {

    /**
     * Prints the label Vod instead of the generated Vod2, with the same field list.
     */
    override fun toString(): String =
        "Vod(assetId=$assetId, title=$title, subTitle=$subTitle, posterUrl=$posterUrl, " +
            "assetType=$assetType, providerName=$providerName)"
}
