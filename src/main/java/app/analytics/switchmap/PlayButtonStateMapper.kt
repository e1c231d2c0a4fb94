/*
 * Builds the button model (action, label and play icon) for an asset's details screen.
 * createPurchaseButton decides by purchase state and product type. When the asset is AVAILABLE, or
 * its product type is not null, SVOD, EST or VOD, it uses the same play logic as createPlayButton,
 * combining resolveAction with resolveButtonLabel. Otherwise it picks a buy, extend or rent action
 * with a price label. For non-movie types, resolveAction and resolveButtonLabel share one resume
 * test on LastViewed, so their action and label agree.
 */
package app.analytics.switchmap

import playaction.ButtonLabelAction as f_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.series.LastViewed
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import tv.oneplusone.core.model.purchase.ProductType
import app.buttons.ButtonLabel
import playaction.BuyAction
import playaction.ExtendAction
import playaction.FreeWatchAction
import playaction.PlayAction
import playaction.RentAction
import resources.ResourceProvider
import formatting.ContentFormatter
import app.analytics.switchmap.BitmapLoader.formatPriceLabel as formatPrice

class PlayButtonStateMapper(
    val contentFormatter: ContentFormatter,
    val stringProvider: ResourceProvider
) {

    fun createPurchaseButton(
        purchaseState: AssetPreview.PurchaseState,
        activeProduct: MinimalPriceProduct?,
        assetType: Asset.AssetType,
        numberBookmarks: Int,
        lastViewed: LastViewed,
        freeMovie: Boolean,
        hasBeenWatched: Boolean
    ): ButtonLabel {
        // Null when there is no active product or it carries no price; formatPrice receives it
        // unchanged.
        val price = activeProduct?.price?.amount
        val (action, label) = when (purchaseState) {
            AssetPreview.PurchaseState.AVAILABLE -> {
                resolveAction(assetType, numberBookmarks, lastViewed) to
                    resolveButtonLabel(assetType, numberBookmarks, lastViewed, freeMovie, hasBeenWatched)
            }

            else -> when (activeProduct?.productType) {
                // A non-available asset with no active product gets BuyAction and the generic
                // subscription title instead of a price.
                null -> BuyAction to stringProvider.getString(R.string.asset_subscription_title)
                ProductType.SVOD ->
                    BuyAction to
                        formatPrice(
                            price,
                            R.string.button_label_asset_details_svod,
                            stringProvider
                        )

                ProductType.EST ->
                    ExtendAction to
                        formatPrice(
                            price,
                            R.string.button_label_asset_details_est,
                            stringProvider
                        )

                // VOD reuses the EST string resource, so its label reads like the EST one, but its
                // action is RentAction.
                ProductType.VOD ->
                    RentAction to
                        formatPrice(
                            price,
                            R.string.button_label_asset_details_est,
                            stringProvider
                        )

                else -> {
                    // Product types outside the four handled above fall back to the play
                    // behaviour, as if the asset were available.
                    resolveAction(assetType, numberBookmarks, lastViewed) to
                        resolveButtonLabel(assetType, numberBookmarks, lastViewed, freeMovie, hasBeenWatched)
                }
            }
        }

        return ButtonLabel(
            action,
            label,
            R.drawable.ic_play_tv
        )
    }

    fun createPlayButton(
        assetType: Asset.AssetType,
        numberBookmarks: Int,
        lastViewed: LastViewed,
        freeMovie: Boolean,
        hasBeenWatched: Boolean
    ): ButtonLabel =
        ButtonLabel(
            resolveAction(assetType, numberBookmarks, lastViewed),
            resolveButtonLabel(assetType, numberBookmarks, lastViewed, freeMovie, hasBeenWatched),
            R.drawable.ic_play_tv
        )

    fun resolveButtonLabel(
        type: Asset.AssetType,
        numberBookmarks: Int,
        lastViewed: LastViewed,
        freeMovie: Boolean,
        hasBeenWatched: Boolean
    ): String =
        when (type) {
            Asset.AssetType.MOVIE -> when {
                // Bookmarks win over watch history: numberBookmarks = 3 with hasBeenWatched = true
                // still gives the continue label.
                numberBookmarks > 0 -> stringProvider.getString(R.string.button_label_asset_details_play_button_label_continue)
                // Only an exact zero reaches this branch; a negative bookmark count falls through
                // to the plain watch label even if the asset has been watched.
                numberBookmarks == 0 && hasBeenWatched ->
                    stringProvider.getString(R.string.button_label_asset_details_play_button_label_see_again)
                else -> stringProvider.getString(R.string.button_label_watch_movie)
            }

            else -> when {
                // Resume needs a positive location, or both season and episode above zero. For
                // example, season 2, episode 0 and location 0 do not count. freeMovie is checked
                // only for non-movie types; movies never get the free label.
                lastViewed.lastLocation > 0 || (lastViewed.seasonNumber > 0 && lastViewed.episodeNumber > 0) ->
                    stringProvider.getString(R.string.button_label_asset_details_play_button_label_continue)
                freeMovie -> stringProvider.getString(R.string.button_label_watch_movie_free)
                else -> stringProvider.getString(R.string.button_label_watch_movie)
            }
        }

    companion object {
        /**
         * Lives in the companion, so it is called without a mapper instance. For movies it ignores
         * hasBeenWatched: zero bookmarks with the asset watched gives FreeWatchAction together
         * with the see-again label.
         */
        fun resolveAction(
            type: Asset.AssetType,
            numberBookmarks: Int,
            lastViewed: LastViewed
        ): f_2 =
            when (type) {
                Asset.AssetType.MOVIE ->
                    if (numberBookmarks <= 0) FreeWatchAction else PlayAction

                else ->
                    if (lastViewed.lastLocation > 0 || (lastViewed.seasonNumber > 0 && lastViewed.episodeNumber > 0)) {
                        PlayAction
                    } else {
                        FreeWatchAction
                    }
            }
    }
}
