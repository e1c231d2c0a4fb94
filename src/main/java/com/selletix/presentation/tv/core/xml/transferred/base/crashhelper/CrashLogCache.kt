/*
 * Wraps a private SharedPreferences file and a Gson instance. save stores any object as JSON under
 * a key and writes asynchronously through apply().
 */
package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class CrashLogCache(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("crash_info_helper", Context.MODE_PRIVATE)
    val serializer = Gson()

    fun save(log: Any, key: String) {
        val jsonLog = serializer.toJson(log)
        preferences.edit().putString(key, jsonLog).apply()
    }
}
