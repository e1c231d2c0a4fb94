package tracing

import perf.TraceSection
import perf.Tracer

/** A section opened by PerfTracer; stop() logs its duration once. */
class PerfTraceSection(
    private val tracer: Tracer,
    private val tag: String,
    private val cookie: Int,
    private val startNanos: Long
) : TraceSection {
    private var stopped = false

    override fun stop() {
        if (stopped) return
        stopped = true
        val ms = (System.nanoTime() - startNanos) / 1_000_000
        android.util.Log.d("PERF", "$tag -> ${ms}ms")
    }
}
