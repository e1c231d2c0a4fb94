/*
 * State for a promo popup tied to one available order and a non-null asset, carrying the popup
 * preview and type and whether it came from an unavailable product.
 */
package app.flow2

import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

data class PromoPopup(
    val order: AvailableOrderUi,
    val asset: AssetData,
    val popupPreview: PromoPopupPreview,
    val popupType: PromoPopupType,
    val isFromUnavailableProduct: Boolean,
) : PresentationState {

    /**
     * Presented in the flow's container, not as an overlay.
     */
    override fun presentation(): Presentation = Presentation.Content
}
