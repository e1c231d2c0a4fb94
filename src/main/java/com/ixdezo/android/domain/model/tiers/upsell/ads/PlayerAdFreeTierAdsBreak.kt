/*
 * Describes one ad break as an integer offset and duration in seconds.
 */
package com.ixdezo.android.domain.model.tiers.upsell.ads

data class PlayerAdFreeTierAdsBreak(
    val offsetSec: Int,
    val durationSec: Int
)
