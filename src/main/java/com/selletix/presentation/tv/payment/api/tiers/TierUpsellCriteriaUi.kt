package com.selletix.presentation.tv.payment.api.tiers

/**
 * Why the user is offered a higher tier: to drop ads, to watch catch-up, or to get a better
 * quality. Screens map it one to one onto the domain TierUpsellCriteria; parcels store it by name.
 */
enum class TierUpsellCriteriaUi {
    ADS,
    CATCHUP,
    QUALITY
}
