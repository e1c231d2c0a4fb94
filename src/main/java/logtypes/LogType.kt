package logtypes

/**
 * The kind of log file an appender writes: DEFAULT is a plain text file, one line per message.
 */
enum class LogType {
    DEFAULT
}
