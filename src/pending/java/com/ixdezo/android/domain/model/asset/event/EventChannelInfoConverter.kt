package com.ixdezo.android.domain.model.asset.event

import pj.g_2

class EventChannelInfoConverter {

    fun saveListOfString(data: EventEpgProgramInfo): String {
        return g_2().i(data)
    }

    /**
     * Reverses saveListOfString. A new g_2 instance is created on every call.
     */
    fun restoreList(json: String): EventEpgProgramInfo {
        return g_2().b(EventEpgProgramInfo::class.java, json)
    }
}
