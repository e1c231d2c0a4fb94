package promodata

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview

/**
 * The promo check of the promo-code and product list view models: the promo popup the server has for a
 * product, read through the popup repository. One per application component.
 */
class PromoRepository(private val popups: promo.PromoRepository) {

    /** The popup for [productId] and [orderType], or null when the server has none. */
    suspend fun getPromo(productId: String, orderType: PromoOrderType, isConnect: Boolean): PromoPopupPreview? =
        popups.getPromoPopup(productId, orderType, isConnect)
}
