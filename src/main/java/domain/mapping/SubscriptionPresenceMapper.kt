/*
 * Classifies an order's presence state for the subscription screens. One fixed product id follows
 * its own checks: unpaid first, then grace period. Every other order is judged by expiry and then
 * by temporary-active subscription status, falling back to available.
 */
package domain.mapping

import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.SubscriptionPresenceType
import mapper.SingleMapper
import payment.PaymentState

class SubscriptionPresenceMapper(
    private val productRules: PaymentState
) : SingleMapper<AvailableOrder, SubscriptionPresenceType> {

    override fun mapSingle(source: AvailableOrder): SubscriptionPresenceType {
        return when {
            // This product has its own rules for unpaid and grace period states
            source.productId == "61278495e1540ac891dccb4e" -> {
                when {
                    // Unpaid wins over grace, so an order that is both unpaid and in grace becomes
                    // unavailable. This branch is the only place TypeGracePeriod is produced.
                    source.purchasedButNotPayed -> {
                        SubscriptionPresenceType.TypeUnAvailable(source)
                    }
                    source.gracePeriod -> {
                        SubscriptionPresenceType.TypeGracePeriod(source)
                    }
                    else -> {
                        SubscriptionPresenceType.TypeAvailable(source)
                    }
                }
            }
            else -> {
                when {
                    // Expired is checked before temporary-active, so an expired order is
                    // unavailable whatever its subscription status.
                    source.status == Order.Status.EXPIRED -> {
                        SubscriptionPresenceType.TypeUnAvailable(source)
                    }
                    source.subscriptionStatus == Order.SubscriptionStatus.TEMPORARY_ACTIVE -> {
                        SubscriptionPresenceType.TypeTemporaryActive(source)
                    }
                    else -> {
                        SubscriptionPresenceType.TypeAvailable(source)
                    }
                }
            }
        }
    }
}
