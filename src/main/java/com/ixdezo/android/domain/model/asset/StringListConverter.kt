/*
 * Converts a list of strings to a JSON array string and back with Gson, creating a new serializer
 * on each call.
 */
package com.ixdezo.android.domain.model.asset

import com.google.gson.Gson as JsonSerializer
import com.google.gson.reflect.TypeToken

class StringListConverter {

    fun saveListOfString(listOfString: List<String>): String {
        return JsonSerializer().toJson(listOfString)
    }

    fun restoreList(listOfString: String): List<String> {
        // The anonymous TypeToken keeps the List<String> type that Gson needs to rebuild the list.
        return JsonSerializer().fromJson(listOfString, object : TypeToken<List<String>>() {}.type)
    }
}
