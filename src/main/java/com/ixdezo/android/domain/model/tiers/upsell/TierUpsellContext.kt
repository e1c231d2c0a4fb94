package com.ixdezo.android.domain.model.tiers.upsell

/**
 * Tier upsell context: the criteria that triggered the upsell and the optional target quality.
 */
data class TierUpsellContext(
    val upsellCriteria: TierUpsellCriteria,
    val targetQuality: String? = null
)
