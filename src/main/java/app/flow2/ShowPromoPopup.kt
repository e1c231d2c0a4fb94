/*
 * State asking for a promo popup for one available order, keyed by a promo order type and carrying
 * preview data; unlike PromoPopup it holds no asset or unavailable-product flag.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType

data class ShowPromoPopup(
    val product: AvailableOrderUi,
    val promoOrderType: PromoOrderType,
    val popupData: PromoPopupPreview,
) : PresentationState {
    // Shown in the flow's container, as PromoPopup is.
    override fun presentation(): Presentation = Presentation.Content
}
