// Stand-in for the NPAW SDK's loggers (SDK not served here): write to logcat at or above Log.level.
package com.npaw.shared.extensions

import com.npaw.core.util.extensions.Log.Level

class Logger(private val tag: String) {
    private fun log(level: Level, message: String) {
        if (level.priority >= com.npaw.core.util.extensions.Log.level.priority) {
            android.util.Log.println(level.priority, tag, message)
        }
    }

    fun error(message: String) = log(Level.ERROR, message)
    fun warn(message: String) = log(Level.WARNING, message)
    fun info(message: String) = log(Level.NOTICE, message)
    fun debug(message: String) = log(Level.DEBUG, message)
    fun verbose(message: String) = log(Level.VERBOSE, message)
}

object Log {
    val core = Logger("NPAW-Core")
}
