package com.ixdezo.android.domain.model.tiers.upsell

/**
 * Represents the different criteria that can trigger tier upselling.
 */
enum class TierUpsellCriteria(val value: String) {
    /**
     * Upgrade needed to remove advertisements.
     */
    ADS("ads"),

    /**
     * Upgrade needed to access catchup.
     */
    CATCHUP("catchup"),

    /**
     * Upgrade needed to access a higher video quality.
     */
    QUALITY("quality")
}
