package com.ixdezo.android.domain.model.asset.event

import pj.g_2
import wj.a_2

class ParticipantConverter {

    fun saveListOfString(listOfString: List<Participant>): String {
        return g_2().i(listOfString)
    }

    fun restoreList(listOfString: String): List<Participant> {
        // Passes a type object for List<Participant> instead of a Class, because a Class cannot
        // carry the element type.
        return g_2().c(listOfString, object : a_2<List<Participant>>() {}.type)
    }
}
