/*
 * Gathers captured exchanges in a synchronized in-memory list and writes them as JSON, appending
 * to a file in the app's files directory.
 */
package com.lordeLio.interceptor.colector

import android.content.Context
import com.google.gson.Gson
import kotlin.io.appendText
import java.io.File
import java.io.IOException
import java.util.Collections

class RequestCollector(private val context: Context) {

    private val requests: MutableList<CollectedRequest> =
        Collections.synchronizedList(mutableListOf())

    fun collect(request: CollectedRequest) {
        requests.add(request)
    }

    fun clear() {
        requests.clear()
    }

    @Throws(IOException::class)
    fun dumpToFile(): File {
        val file = File(context.filesDir, "recorded_requests.json")
        // Holding the list's lock while serializing keeps concurrent collect calls from changing
        // it mid-iteration.
        val list = synchronized(requests) { Gson().toJson(requests) }
        file.appendText(list)
        // Each dump appends rather than overwrites, so this marker separates dumps, and the list
        // itself is not cleared.
        file.appendText("-|-|-")
        return file
    }
}
