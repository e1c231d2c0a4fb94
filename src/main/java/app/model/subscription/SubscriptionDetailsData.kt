// What a subscription details screen shows, written from SubscriptionDetailsViewModel and its fragment's controller.
package app.model.subscription

/**
 * The subscription's header, its banner when it has one, and the purchase offers and info rows
 * shown under it, in display order.
 */
data class SubscriptionDetailsData(
    val header: SubscriptionDetailsHeader,
    val banner: SubscriptionBanner?,
    val offers: List<DetailEvent>,
    /** One tab per content area of the product, the first selected. */
    val tabs: List<SubscriptionContentTab> = emptyList(),
)
