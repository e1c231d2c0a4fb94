/*
 * Routes log messages at four levels to one ElasticLogger sender, or through the shared
 * LoggerRegistry to several. tag and setLogSender affect only the next message: info, debug, warn
 * and error send it, then resetLogSender restores the default sender and empties the tag.
 * withSenders fills the registry, whose broadcast and error clear it after sending.
 */
package app.logging

import android.util.Log
import app.delegates.PropertyHolder
import app.logging2.LogSenderFactory
import remotelog.ElasticLogger
import com.ixdezo.android.data.util.logger.LogSenderType

object Logger2 {

    private val factory: LogSenderFactory by PropertyHolder(4)

    private var logSender: ElasticLogger by PropertyHolder(4)

    /**
     * LoggerRegistry also reads this tag and clears it.
     */
    @JvmField
    var tag: String = ""

    @JvmField
    var loggers = LoggerRegistry(0)

    fun resetLogSender() {
        logSender = factory.getLogger(LogSenderType.DEFAULT)
        tag = ""
    }

    /** Sets the tag of the next message and returns the logger, for chained calls. */
    @JvmStatic
    fun tag(tag: String): Logger2 {
        this.tag = tag
        return this
    }

    /**
     * Adds one sender per type to the shared registry and returns it; senders pile up until
     * broadcast or error runs, so withSenders(A, B).broadcast("x") reaches both.
     */
    @JvmStatic
    fun withSenders(vararg logSenderTypes: LogSenderType): LoggerRegistry {
        val result = loggers
        logSenderTypes.forEach {
            result.listeners.add(factory.getLogger(it))
        }

        return result
    }

    fun setLogSender(logSenderType: LogSenderType) {
        this.logSender = factory.getLogger(logSenderType)
    }

    fun info(message: String) {
        getLogSender2().logMessage(Log.INFO, tag, message)
        resetLogSender()
    }

    fun debug(message: String) {
        getLogSender2().logMessage(Log.DEBUG, tag, message)
        resetLogSender()
    }

    fun warn(message: String) {
        getLogSender2().logMessage(Log.WARN, tag, message)
        resetLogSender()
    }

    fun error(message: String) {
        getLogSender2().logMessage(Log.ERROR, tag, message)
        resetLogSender()
    }

    fun getLogSender2(): ElasticLogger {
        return logSender
    }
}
