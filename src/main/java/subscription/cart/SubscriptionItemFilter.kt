/*
 * Filters subscription data down to items whose subscription is a "KS payment" or one of "my
 * packages". When filtering is enabled and no such item exists, including when the list is empty,
 * it fails with UserBlockedException. When filtering is disabled, the input is returned unchanged
 * and wrapped as success.
 */
package subscription.cart

import payment.subscription.SubscriptionListData as SubscriptionData
import tv.oneplusone.subscription.api.exception.UserBlockedException

object SubscriptionItemFilter {

    fun filterItems(filterEnabled: Boolean, subscriptionData: SubscriptionData): Result<SubscriptionData> {
        val it = subscriptionData.items
        if(filterEnabled) {
            val blocksFound = it.any { it.subscription.run { isKsPayment || isMyPackages } }
            if (!blocksFound) {
                return Result.failure(UserBlockedException())
            }
        }
        return Result.success(subscriptionData.let {
            if(filterEnabled) {
                // Reached only after at least one matching item was found above, so the filtered
                // list is never empty.
                it.copy(
                    items = it.items.filter {
                        it.subscription.run { isMyPackages || isKsPayment }
                    }
                )
            } else it
        })
    }
}
