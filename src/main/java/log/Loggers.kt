package log

import app.logging2.LogSenderFactory
import remotelog.ElasticLogger

/** The application-wide logger factory and default logger, set once in App.onCreate. */
object Loggers {
    lateinit var loggerFactory: LogSenderFactory
    lateinit var logger: ElasticLogger
}
