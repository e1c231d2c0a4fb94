/*
 * Enumerates four quality levels, each carrying a string equal to its name.
 */
package com.ixdezo.android.domain.model.tiers.upsell.quality

enum class PlayerTierQualityLevel(val value: String) {
    SD("SD"), HD("HD"), FHD("FHD"), UHD("UHD")
}
