/*
 * Bundles what a label decision reads about one asset: its prices and payment packages, purchase
 * state, type, viewing progress and access flags.
 */
package app.buttons

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.series.LastViewed
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.menu.service.AvailableOrder

/**
 * availableOrders defaults to an empty list, so callers without orders can omit it; prices is a
 * list of any element type.
 */
data class ButtonLabelAssetRequestData(
    val prices: List<*>,
    val paymentPackages: List<PaymentPackagesDto>,
    val isPurchased: Boolean?,
    val minimalPriceProduct: MinimalPriceProduct?,
    val purchaseState: AssetPreview.PurchaseState,
    val assetType: Asset.AssetType,
    val lastLocation: Int,
    val lastViewed: LastViewed,
    val isAnonymousAccessEnabled: Boolean,
    val hasFreeEpisode: Boolean,
    val watched: Boolean,
    val availableOrders: List<AvailableOrder> = emptyList()
) : ButtonLabelRequestData
