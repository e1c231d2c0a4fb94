package com.selletix.presentation.tv.core.xml.transferred.analytics.model

/** Which tier promotion button was seen or clicked; its name is the analytics "state" value. */
enum class TierPromotionState {
    ADS_TIER_BUTTON,
    CATCHUP_TIER_BUTTON,
    QUALITY_TIER_BUTTON
}
