package perf

/** Named start/stop traces and short sections; startTrace/endTrace are the screen-flow names of start/stop. */
interface Tracer {
    /** False when tracing is off: callers skip opening sections. */
    val enabled: Boolean

    fun start(token: String)

    fun stop(token: String)

    fun beginSection(token: String): TraceSection

    fun startTrace(name: String) = start(name)

    fun endTrace(name: String) = stop(name)
}
