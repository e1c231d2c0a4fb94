/*
 * Groups available and locked quality levels with a nullable upsell-required flag.
 */
package com.ixdezo.android.domain.model.tiers.upsell.quality

data class PlayerTierQuality(
    val available: List<PlayerTierQualityLevel>,
    val locked: List<PlayerTierQualityLevel>,
    val upsellTierRequired: Boolean?
)
