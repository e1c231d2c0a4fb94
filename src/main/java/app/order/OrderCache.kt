package app.order

import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PromoOrder

/**
 * Keeps the last promo order response for the session.
 */
interface OrderCache {
    var promoOrder: PromoOrder?

    /** The order offered first among the last promo orders. */
    var firstAvailableOrder: AvailableOrder?

    fun setSuggestedOrder(order: AvailableOrder?) {
        firstAvailableOrder = order
    }
}
