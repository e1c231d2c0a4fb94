/*
 * Groups the available quality names, the locked ones, and an upsell flag.
 */
package com.ixdezo.android.domain.model.play

data class QualityLockInfo(
    val available: List<String>,
    val locked: List<LockedQuality>,
    val upsellTierRequired: Boolean
)
