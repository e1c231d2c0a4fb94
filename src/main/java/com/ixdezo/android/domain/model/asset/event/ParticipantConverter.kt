/*
 * Turns a list of Participant objects into Gson JSON and back.
 */
package com.ixdezo.android.domain.model.asset.event

import com.google.gson.Gson as g_2
import com.google.gson.reflect.TypeToken as a_2

class ParticipantConverter {

    fun saveListOfString(listOfString: List<Participant>): String {
        return g_2().toJson(listOfString)
    }

    fun restoreList(listOfString: String): List<Participant> {
        // The anonymous TypeToken subclass keeps the List<Participant> element type, so Gson
        // builds Participant objects.
        return g_2().fromJson(listOfString, object : a_2<List<Participant>>() {}.type)
    }
}
