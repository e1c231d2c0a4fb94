/*
 * State pairing one available order with asset data that may be null, rendered in the flow's
 * container rather than as an overlay.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

data class PageWithProduct(
    val product: AvailableOrderUi,
    val assetData: AssetData?,
) : PresentationState {

    override fun presentation(): Presentation = Presentation.Content
}
