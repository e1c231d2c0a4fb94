// The payment dialog's promo lookup, written from PaymentDialogViewModel.
package order

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview

interface OrderInteractor {
    /** The promo popup offered for the product, or null when it has none. */
    suspend fun getPromoPopupPreview(productId: String, promoOrderType: PromoOrderType, isPlusBundle: Boolean): PromoPopupPreview?
}
