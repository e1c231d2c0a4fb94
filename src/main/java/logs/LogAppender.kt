package logs

import android.util.Log
import logtypes.LogType
import timber.log.Timber
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A log tree that appends each message at [level] or above to [directory]/[fileName]. Once the
 * file passes [maxFileSize] bytes it is rolled to fileName.1 (older backups shift up), keeping at
 * most [backupCount] backups.
 */
class LogAppender(
    val fileName: String,
    val directory: String,
    val backupCount: Int,
    val maxFileSize: Long,
    val level: Int,
    val append: Boolean,
    val type: LogType,
) : Timber.Tree() {

    private val file = File(directory, fileName)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    private var started = false

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= level

    @Synchronized
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            if (!started) {
                started = true
                if (!append) file.delete()
            }
            if (file.length() > maxFileSize) rollOver()
            FileWriter(file, true).use { writer ->
                writer.append(dateFormat.format(Date())).append(' ')
                    .append(priorityName(priority)).append('/')
                    .append(tag ?: "").append(": ")
                    .append(message).append('\n')
            }
        } catch (e: Exception) {
            // A log line that cannot be written is dropped; logging must not fail the caller.
        }
    }

    private fun rollOver() {
        if (backupCount <= 0) {
            file.delete()
            return
        }
        File(directory, "$fileName.$backupCount").delete()
        for (index in backupCount - 1 downTo 1) {
            val backup = File(directory, "$fileName.$index")
            if (backup.exists()) backup.renameTo(File(directory, "$fileName.${index + 1}"))
        }
        file.renameTo(File(directory, "$fileName.1"))
    }

    private fun priorityName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> "A"
    }
}
