/*
 * Turns subtitle lists into Gson JSON text and back, so they can be stored as one string.
 */
package com.ixdezo.android.domain.model.asset.subtitle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LocalizedSubtitleConverter {

    fun saveListOfString(listOfString: List<LocalizedSubtitle>): String {
        return Gson().toJson(listOfString)
    }

    fun restoreList(listOfString: String): List<LocalizedSubtitle> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds LocalizedSubtitle
        // objects instead of maps.
        return Gson().fromJson(listOfString, object : TypeToken<List<LocalizedSubtitle>>() {}.type)
    }
}
