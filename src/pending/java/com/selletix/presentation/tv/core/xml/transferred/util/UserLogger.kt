package com.selletix.presentation.tv.core.xml.transferred.util

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class UserLogger(
    private val context: Context,
    private val mutex: Mutex,
    private val logsKey: Preferences.Key<String>,
    private val activeTagKey: Preferences.Key<String>
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    val logs: Flow<String?> = context.getDataStore2().data.map { preferences ->
        preferences[logsKey]
    }

    suspend fun addLog(value: String) {
        // Rewrites the whole stored text; addLogSolver calls this under the mutex so its appends
        // don't interleave.
        val currentLogs = logs.first().orEmpty()
        saveLogs(value = currentLogs + value + "\n")
    }

    // Builds the message and stores it only while the Firebase config logging tag is active.
    fun addLogSolver(value: () -> String) {
        scope.launch {
            val message = value()
            // If the lock isn't obtained within 10 seconds, the message is dropped without error.
            withTimeoutOrNull(10.seconds) {
                mutex.withLock {
                    val logTags = context.getDataStore2().data.first()[activeTagKey]?.split(",")

                    // Only whole comma-separated entries match, so " FirebaseConfigLogging" with a
                    // space does not count.
                    if (logTags.orEmpty().contains("FirebaseConfigLogging")) {
                        addLog(value = message)
                    }
                }
            }
        }
    }

    suspend fun saveLogs(value: String) = withContext(Dispatchers.IO) {
        context.getDataStore2().edit { preferences ->
            preferences[logsKey] = value
        }
    }

    fun toggleLoggingTag() {
        scope.launch {
            withTimeoutOrNull(10.seconds) {
                // A missing key gives an empty list, so reduce always gets at least the tag.
                // Example: "A" becomes "A,FirebaseConfigLogging", and a value already holding the
                // tag stays the same.
                val logTags = context.getDataStore2().data.first()[activeTagKey]?.split(",") ?: listOf()
                context.getDataStore2().edit { preferences ->
                    // An empty stored value leaves a leading separator after joining.
                    preferences[activeTagKey] = (logTags + listOf("FirebaseConfigLogging")).distinct().reduce { acc, it2 ->
                        "$acc,$it2"
                    }.removePrefix(",")
                }
            }
        }
    }
}
