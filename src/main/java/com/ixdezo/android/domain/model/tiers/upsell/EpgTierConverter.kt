/*
 * Serializes EpgTier to JSON and back with Gson.
 */
package com.ixdezo.android.domain.model.tiers.upsell

import com.google.gson.Gson as JsonSerializer

/**
 * Converts EpgTier instances to/from JSON strings.
 */
class EpgTierConverter {

    private val gson = JsonSerializer()

    fun fromEpgTier(value: EpgTier?): String? {
        // Gson writes a null tier as the JSON text null.
        return gson.toJson(value)
    }

    fun toEpgTier(value: String?): EpgTier? {
        // A null string stays null without parsing.
        return value?.run { gson.fromJson(this, EpgTier::class.java) }
    }
}
