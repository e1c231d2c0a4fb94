/*
 * Keeps each setting in a mutable field and passes the current values to LogAppender on each
 * build, so one builder can build again after further setter calls.
 */
package app.tasks

import logs.LogAppender
import logtypes.LogType

/**
 * Builds a file log appender; a setter called again replaces the earlier value.
 */
class LogTaskBuilder {
    /**
     * Defaults for settings never set: file "log", empty directory, zero backups, size and level,
     * appending on.
     */
    private var fileName = "log"
    private var directory = ""
    private var backupCount = 0
    private var maxFileSize = 0L
    private var level = 0
    private var append = true
    private var type = LogType.DEFAULT

    fun setFileName(fileName: String) = apply { this.fileName = fileName }

    fun setDirectory(directory: String) = apply { this.directory = directory }

    fun setBackupCount(backupCount: Int) = apply { this.backupCount = backupCount }

    fun setMaxFileSize(maxFileSize: Long) = apply { this.maxFileSize = maxFileSize }

    fun setLevel(level: Int) = apply { this.level = level }

    fun setAppend(append: Boolean) = apply { this.append = append }

    fun setType(type: LogType) = apply { this.type = type }

    /**
     * The arguments are positional, so their order must match LogAppender's constructor.
     * backupCount, maxFileSize and level are adjacent numbers.
     */
    fun build(): LogAppender = LogAppender(fileName, directory, backupCount, maxFileSize, level, append, type)
}
