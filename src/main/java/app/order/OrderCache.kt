package app.order

import com.ixdezo.android.domain.model.menu.service.PromoOrder

/**
 * Keeps the last promo order response for the session.
 */
interface OrderCache {
    var promoOrder: PromoOrder?
}
