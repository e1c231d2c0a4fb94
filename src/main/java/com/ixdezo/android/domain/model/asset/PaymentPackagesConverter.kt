/*
 * Converts a list of PaymentPackagesDto to and from a JSON array using Gson.
 */
package com.ixdezo.android.domain.model.asset

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PaymentPackagesConverter {

    private val gson: Gson = Gson()

    fun fromJsonToList(json: String?): List<PaymentPackagesDto> {
        // Null or blank input yields an empty list and is never parsed.
        return if (json.isNullOrBlank()) {
            emptyList()
        } else {
            // The TypeToken keeps the generic element type, so Gson builds each element as
            // PaymentPackagesDto.
            val type = object : TypeToken<List<PaymentPackagesDto>>() {}.type
            gson.fromJson(json, type)
        }
    }

    fun fromListToJson(listOfData: List<PaymentPackagesDto>?): String? {
        return gson.toJson(listOfData)
    }
}
