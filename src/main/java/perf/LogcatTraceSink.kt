/*
 * Logs each finished trace and section duration to Logcat under the PERF tag, ignoring start
 * events, for example "load -> 120ms".
 */
package perf

import android.util.Log

class LogcatTraceSink : TraceSink {
    override fun onStart(token: String) {
    }

    override fun onEnd(token: String, ms: Long) {
        Log.d("PERF", "$token -> ${ms}ms")
    }

    override fun onSectionStart(cookie: Int, tag: String) {
    }

    override fun onSectionEnd(cookie: Int, ms: Long, tag: String) {
        Log.d("PERF", "$tag -> ${ms}ms")
    }
}
