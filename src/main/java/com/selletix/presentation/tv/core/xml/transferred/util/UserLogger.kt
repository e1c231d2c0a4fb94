package com.selletix.presentation.tv.core.xml.transferred.util

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import app.logging.Logger2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Locale

class UserLogger(
    private val context: Context,
    private val appScope: CoroutineScope
) {

    /**
     * The delegate creates one DataStore per Context for the file "user_logs"; both keys below
     * live in it.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_logs")
    internal val logsKey = stringPreferencesKey("logs")
    private val activeTagKey = stringPreferencesKey("activeTag") // DataStore key to store active tag


     /**
      * Emits the stored log text, or "" when nothing is saved. Repeats of the same text are
      * skipped.
      */
     val logFlow: Flow<String> = context.dataStore.data
         .map { prefs -> prefs[logsKey] ?: "" }
         .distinctUntilChanged()
         .flowOn(Dispatchers.IO)

    private val mutex = Mutex()



    /**
     * Fire-and-forget. buildMessage runs only when logging is on, so the message is never built
     * while it is disabled.
     */
    fun addLogSolver(buildMessage: () -> String) {
        appScope.launch(Dispatchers.IO) {
            // The same mutex guards toggleLoggingTag, so a toggle and a tag check do not
            // interleave.
            mutex.withLock {
                // Check if there's an active tag before saving
                val activeTag = context.dataStore.data.map { it[activeTagKey] }.firstOrNull()

                if (activeTag != null) {
                    val logEntry = "UserLogger,  ${formatTimestamp()} :\n ${buildMessage()}"

                    Logger2.info(logEntry)
                    val first = logFlow.first()
                    // The newest entry goes in front of the previous log text, so the log reads
                    // newest first.
                    val combinedLog = "$logEntry \n\n old logFlow $first"

                    saveLogs(combinedLog)
                } else {
                    // If no active tag, do not log
                    Logger2.info("UserLogger - Logging is disabled.")
                }
            }
        }
    }

    suspend fun addLog(message: String) {
        val logEntry = "${formatTimestamp()} : $message"

        mutex.withLock {
            // Wait for the first value from logFlow and fetch it before using it
            val first = logFlow.first() // Wait for logFlow to emit the first value and fetch it

            // This also puts the new entry in front, but unlike addLogSolver it does not check the
            // active tag.
            val combinedLog = "$logEntry\n old log$first"

            // Save to DataStore
            saveLogs(combinedLog)
        }

        Logger2.info("UserLogger,  ${formatTimestamp()} : $message")
    }

    suspend fun clearLogs() {
        saveLogs("")
    }

     suspend fun saveLogs(log: String) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { prefs ->
                    prefs[logsKey] = log
            }
        }
    }

    private  fun formatTimestamp(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(java.util.Date())
    }

    // Switches logging on or off by setting or removing the active tag
    fun toggleLoggingTag() {
        appScope.launch(Dispatchers.IO) {

            mutex.withLock {
                context.dataStore.edit { prefs ->
                    // If the activeTag exists, remove it; if not, set a new tag ("true") to activate logging
                    if (prefs[activeTagKey] != null) {
                        prefs.remove(activeTagKey)
                    } else {
                        // Only the key's presence matters; addLogSolver checks for non-null, not
                        // for "true".
                        prefs[activeTagKey] ="true"
                    }
                }
            }
        }
    }
}
