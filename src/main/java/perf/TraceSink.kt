package perf

/** Receives the trace events PerfTracer records (logcat, systrace). */
interface TraceSink {
    fun onStart(token: String)

    fun onEnd(token: String, ms: Long)

    fun onSectionStart(cookie: Int, tag: String)

    fun onSectionEnd(cookie: Int, ms: Long, tag: String)
}
