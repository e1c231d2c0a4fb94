package perf

/** An open section from Tracer.beginSection; stop() closes it. */
interface TraceSection {
    fun stop()
}

/** The section a disabled tracer hands out: stopping it does nothing. */
object NoOpTraceSection : TraceSection {
    override fun stop() {}
}
