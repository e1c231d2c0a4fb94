package app.logging4

import app.logging3.AppLogger

/**
 * Wraps the AppLogger singleton.
 */
class MessageLogger {
    /**
     * Every call resolves the singleton anew, so no logger instance is held by this class.
     */
    fun log(message: String) {
        AppLogger.log(message)
    }
}
