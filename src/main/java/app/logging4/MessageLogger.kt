package app.logging4

import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger

/**
 * Wraps the AppLogger singleton.
 */
class MessageLogger {
    /**
     * Every call resolves the singleton anew, so no logger instance is held by this class.
     */
    fun log(message: String) {
        AppLogger.getInstance().log(message)
    }

    /** Reports a non-fatal problem, described by the message, to the crash reporter. */
    fun recordException(message: String) {
        AppLogger.getInstance().recordException(IllegalStateException(message))
    }
}
