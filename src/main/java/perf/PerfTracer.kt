/*
 * Times named operations and sections when enabled and passes each start and end to every sink.
 * start and stop pair by token in a concurrent map. A repeated start overwrites the earlier time,
 * and a stop without a start reports nothing. Sections get increasing cookies from an atomic
 * counter.
 */
package perf

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import tracing.PerfTraceSection

class PerfTracer(
    private val sinks: List<TraceSink>, override val enabled: Boolean
) : Tracer {
    private val startTimes = ConcurrentHashMap<String, Long>()
    private val counter = AtomicInteger(0)

    override fun start(token: String) {
        if (!enabled) return
        startTimes[token] = System.nanoTime()
        sinks.forEach { it.onStart(token) }
    }

    override fun stop(token: String) {
        if (!enabled) return
        // Removing the token means a second stop reports nothing. The duration truncates to whole
        // milliseconds, so 1,999,999 ns becomes 1.
        startTimes.remove(token)?.let { start ->
            val ms = (System.nanoTime() - start) / 1_000_000
            sinks.forEach { it.onEnd(token, ms) }
        }
    }

    override fun beginSection(token: String): TraceSection {
        if (!enabled) return NoOpTraceSection
        val cookie = counter.incrementAndGet()
        val start = System.nanoTime()
        sinks.forEach { it.onSectionStart(cookie, token) }
        return PerfTraceSection(this, token, cookie, start)
    }
}
