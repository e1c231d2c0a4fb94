/*
 * Pairs two nullable flags, show and upsellTierRequired, for player ad handling.
 */
package com.ixdezo.android.domain.model.tiers.upsell.ads

data class PlayerAdFreeTierAds(
    val show: Boolean?,
    val upsellTierRequired: Boolean?
)
