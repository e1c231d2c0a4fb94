/*
 * Creates one ElasticLogger per LogSenderType on first request and caches it in a map, so later
 * calls for the same type return the same instance.
 */
package app.logging2

import app.logging5.ElasticSearchReporter
import com.ixdezo.android.data.util.logger.LogSenderType
import logger.ConsoleLogger
import remotelog.ElasticLogger

class LogSenderFactory(
    private val elasticSearchHelper: ElasticSearchReporter,
    private val consoleLogger: ConsoleLogger
) {
    private val loggerCache = mutableMapOf<LogSenderType, ElasticLogger>()

    fun getLogger(type: LogSenderType) = loggerCache.getOrPut(type) {
        // CONSOLE and NONE both get a console-backed logger with 0 as the second argument.
        // CONSOLE_WITH_NETWORK gets the same logger with 1, and INTERNAL gets one built on the
        // Elasticsearch reporter.
        when (type) {
            LogSenderType.CONSOLE,
            LogSenderType.NONE -> ElasticLogger(consoleLogger, 0)

            LogSenderType.INTERNAL -> ElasticLogger(
                elasticSearchHelper = elasticSearchHelper
            )

            LogSenderType.CONSOLE_WITH_NETWORK -> ElasticLogger(consoleLogger, 1)
        }
    }
}
