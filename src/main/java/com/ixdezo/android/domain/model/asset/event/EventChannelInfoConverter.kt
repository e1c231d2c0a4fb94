/*
 * Turns one EventEpgProgramInfo into Gson JSON and back, building a new Gson instance on every
 * call.
 */
package com.ixdezo.android.domain.model.asset.event

import com.google.gson.Gson as g_2

class EventChannelInfoConverter {

    fun saveListOfString(data: EventEpgProgramInfo): String {
        return g_2().toJson(data)
    }

    fun restoreList(json: String): EventEpgProgramInfo {
        return g_2().fromJson(json, EventEpgProgramInfo::class.java)
    }
}
