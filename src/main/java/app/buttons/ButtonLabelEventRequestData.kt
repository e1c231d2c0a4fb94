/*
 * The event kind of label request: access info, play options, event state, purchase flag, cheapest
 * product and last location.
 */
package app.buttons

import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.content.preview.EventState
import com.ixdezo.android.domain.model.menu.service.AvailableOrder

/**
 * As in the asset request, availableOrders may be left out and is then empty.
 */
data class ButtonLabelEventRequestData(
    val assetAccessInfo: AssetAccessInfo,
    val playOptions: PlayOptions,
    val eventState: EventState,
    val isPurchased: Boolean?,
    val minimalPriceProduct: MinimalPriceProduct?,
    val lastLocation: Int,
    val availableOrders: List<AvailableOrder> = emptyList()
) : ButtonLabelRequestData
