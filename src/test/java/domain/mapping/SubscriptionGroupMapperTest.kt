/*
 * Runs six orders through SubscriptionGroupMapper.mapSingle and compares the sections they land
 * in, position by position, with one expected list. The orders differ only in status, grace flag
 * and product group type, so any change of section traces back to those three values.
 */
package domain.mapping

import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.android.domain.model.menu.service.ProductGroupType
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import com.ixdezo.android.domain.model.menu.service.VideoQuality
import com.ixdezo.android.domain.model.menu.service.VodStatistics
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem.Group
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.oneplusone.core.model.purchase.ProductType

/** The section each order of the packages screen is listed under. */
class SubscriptionGroupMapperTest {
    /**
     * Every other field is fixed, and isOrderPurchased is derived from the status, so it is true
     * only for PURCHASED orders and can never disagree with it.
     */
    private fun order(status: Order.Status, grace: Boolean = false, type: ProductGroupType = ProductGroupType.REGULAR) = AvailableOrder(
        "p1", "", "", "Package", "MONTH", "", "", status, vodStatistics = VodStatistics(-1, -1, 10, 3),
        isOrderPurchased = status == Order.Status.PURCHASED, productType = ProductType.SVOD, videoQuality = VideoQuality.HD,
        paymentSystem = PaymentSystem.UPA, legalInfo = "", miniCardDesc = "", isUpaPromo = false, productGroupType = type,
        duration = 30, packageDetails = "", byPromoCode = false, btnText = null, btnSubline = null, campaign = null,
        gracePeriod = grace, thankYouPageType = ThankYouPageType.UNKNOWN, hasPriority = false, upsellOffers = emptyList()
    )

    /** Purchased and expired orders go to My packages (expired ones awaiting payment) unless in grace; available ones by group type. */
    @Test
    fun eachOrderGoesToItsSection() {
        val mapper = SubscriptionGroupMapper()
        // Grace changes only an expired order's section: PURCHASED with grace still expects
        // MyPackages(false), EXPIRED without grace MyPackages(true), and EXPIRED with grace
        // MyGracePackages. AVAILABLE orders follow their group type: ADDITIONAL gives
        // Additional(false), SPECIAL_OFFER gives SpecialOffer, and LOYALTY is expected under
        // Regular(false).
        assertEquals(
            listOf(Group.MyPackages(false), Group.MyPackages(true), Group.MyGracePackages, Group.Additional(false), Group.SpecialOffer, Group.Regular(false)),
            listOf(
                order(Order.Status.PURCHASED, grace = true), order(Order.Status.EXPIRED), order(Order.Status.EXPIRED, grace = true),
                order(Order.Status.AVAILABLE, type = ProductGroupType.ADDITIONAL), order(Order.Status.AVAILABLE, type = ProductGroupType.SPECIAL_OFFER),
                order(Order.Status.AVAILABLE, type = ProductGroupType.LOYALTY)
            ).map(mapper::mapSingle)
        )
    }
}
