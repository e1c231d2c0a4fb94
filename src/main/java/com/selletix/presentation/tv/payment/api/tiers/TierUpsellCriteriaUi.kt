package com.selletix.presentation.tv.payment.api.tiers

/** Why a higher tier is offered: to drop ads, to watch catch-up, or for a better quality. */
enum class TierUpsellCriteriaUi {
    ADS,
    CATCHUP,
    QUALITY
}
