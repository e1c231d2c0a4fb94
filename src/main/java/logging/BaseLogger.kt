package logging

/** A sink for debug and error messages; subclasses decide where each message is written. */
abstract class BaseLogger {

    abstract fun logDebug(msg: String)

    abstract fun logError(msg: String)
}
