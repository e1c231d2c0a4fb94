/*
 * Forwards tracer events to Android system tracing. On API 29 and up, token events become async
 * sections with cookie 0, while sections use the tracer's cookie, so overlapping sections with the
 * same tag stay distinct. On older versions each event becomes an instant empty section named
 * tag_start or tag_end.
 */
package perf

import android.os.Build
import android.os.Trace

class SystraceSink : TraceSink {
    override fun onStart(token: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Every token trace uses cookie 0, so two overlapping starts of the same token cannot
            // be told apart.
            Trace.beginAsyncSection(token, 0)
        } else {
            // Async sections need API 29; older versions get an empty marker section
            Trace.beginSection("${token}_start")
            Trace.endSection()
        }
    }

    override fun onEnd(token: String, ms: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.endAsyncSection(token, 0)
        } else {
            Trace.beginSection("${token}_end")
            Trace.endSection()
        }
    }

    override fun onSectionStart(cookie: Int, tag: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.beginAsyncSection(tag, cookie)
        } else {
            // Async sections need API 29; older versions get an empty marker section
            Trace.beginSection("${tag}_start")
            Trace.endSection()
        }
    }

    override fun onSectionEnd(cookie: Int, ms: Long, tag: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The cookie must match the one given to beginAsyncSection for the trace to close the
            // right section.
            Trace.endAsyncSection(tag, cookie)
        } else {
            Trace.beginSection("${tag}_end")
            Trace.endSection()
        }
    }
}
