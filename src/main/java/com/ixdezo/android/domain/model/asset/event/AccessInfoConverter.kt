/*
 * Converts an AssetAccessInfo to and from JSON text with one Gson instance kept per converter.
 */
package com.ixdezo.android.domain.model.asset.event

import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.google.gson.Gson as g_2

class AccessInfoConverter {

    private val gson = g_2()

    fun fromAccessInfoDto(value: AssetAccessInfo?): String? {
        // Gson turns a null value into the text null rather than a null String.
        return gson.toJson(value)
    }

    fun toAccessInfoDto(value: String?): AssetAccessInfo? {
        value?.let { return gson.fromJson(it, AssetAccessInfo::class.java) }
        return null
    }
}
