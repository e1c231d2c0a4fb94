/*
 * Sorts an available order into the subscription list group it is shown under. Purchase status
 * decides first, then either the grace flag or the product group type.
 */
package domain.mapping

import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ProductGroupType
import mapper.SingleMapper

class SubscriptionGroupMapper : SingleMapper<AvailableOrder, SubscriptionItem.Group> {
    override fun mapSingle(source: AvailableOrder): SubscriptionItem.Group {
        // This when has no else branch, so it must cover every status value; a new status needs a
        // new branch here.
        return when (source.status) {
            Order.Status.PURCHASED -> SubscriptionItem.Group.MyPackages(false)
            Order.Status.EXPIRED -> {
                when (source.gracePeriod) {
                    true -> SubscriptionItem.Group.MyGracePackages
                    false -> SubscriptionItem.Group.MyPackages(true)
                }
            }
            Order.Status.AVAILABLE -> {
                // Any group type other than the two named ones, including types added later, lands
                // in Regular.
                when (source.productGroupType) {
                    ProductGroupType.ADDITIONAL -> SubscriptionItem.Group.Additional(false)
                    ProductGroupType.SPECIAL_OFFER -> SubscriptionItem.Group.SpecialOffer
                    else -> SubscriptionItem.Group.Regular(false)
                }
            }
        }
    }
}
