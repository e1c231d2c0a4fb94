package app.flow2

import app.home.background.SealedStateBase
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

/**
 * assetData is nullable; the product is always required.
 */
data class PageWithProduct(
    val product: AvailableOrderUi,
    val assetData: AssetData?,
) : SealedStateBase()
