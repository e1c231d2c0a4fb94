// Stands in for the property references Logger2 delegates to: the app-wide logger factory and default logger in log.Loggers.
package app.delegates

import app.logging2.LogSenderFactory
import log.Loggers
import remotelog.ElasticLogger
import kotlin.reflect.KProperty

/** [holder] 4 is log.Loggers; the delegating property's name picks its member. */
class PropertyHolder(private val holder: Int) {

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = when (property.name) {
        "factory" -> Loggers.loggerFactory
        "logSender" -> Loggers.logger
        else -> throw IllegalArgumentException("No ${property.name} in holder $holder")
    } as T

    operator fun <T> setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when (property.name) {
            "factory" -> Loggers.loggerFactory = value as LogSenderFactory
            "logSender" -> Loggers.logger = value as ElasticLogger
            else -> throw IllegalArgumentException("No ${property.name} in holder $holder")
        }
    }
}
