package logprint

import android.util.Log

/** Prints a log line to logcat; long lines are split so logcat does not cut them off. */
open class LogPrinter {
    companion object {
        private const val MAX_LENGTH = 4000

        @JvmStatic
        fun print(priority: Int, tag: String, text: String) {
            text.chunked(MAX_LENGTH).ifEmpty { listOf("") }.forEach { Log.println(priority, tag, it) }
        }
    }
}
