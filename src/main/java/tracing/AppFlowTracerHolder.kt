package tracing

import android.os.SystemClock
import app.channel.events.TracingEvent
import app.channel.events.TracingListener
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import timber.log.Timber
import perf.Tracer

/**
 * The app's flow tracers: the splash flow tracer is made on first use, and only when remote config
 * enables splash flow tracing (otherwise it is null). A flow tracer times the whole flow as a perf
 * trace and logs every enabled event with the time since the flow started. epgTrace() gives the EPG
 * grid flow tracer, made on first use when its tracing is enabled.
 */
class AppFlowTracerHolder(
    @JvmField val config: RemoteConfigFacade,
    private val perfTracer: Tracer
) {
    val tracer: Lazy<TracingListener?> = lazy {
        if (config.getAppTraceConfig().flowTracing.splashFlow) FlowTracer("SplashFlow") else null
    }

    private val epgGridTracer: Lazy<TracingListener?> = lazy {
        createFlowTracer("EpgGridFlow") { config.getAppTraceConfig().flowTracing.epgGridFlow }
    }

    private fun createFlowTracer(name: String, enabled: () -> Boolean): TracingListener? =
        if (enabled()) FlowTracer(name) else null

    fun epgTrace(): TracingListener? = epgGridTracer.value

    private inner class FlowTracer(private val name: String) : TracingListener {
        @Volatile
        private var startedAt = 0L

        override fun start() {
            startedAt = SystemClock.elapsedRealtime()
            perfTracer.start(name)
            log("start")
        }

        override fun onEvent(event: TracingEvent) {
            if (!event.enabled) return
            log(if (event.attributes.isEmpty()) event.name else "${event.name} ${event.attributes}")
        }

        override fun end() {
            log("end")
            perfTracer.stop(name)
        }

        private fun log(what: String) {
            Timber.tag(name)
            Timber.d("$what +${SystemClock.elapsedRealtime() - startedAt} ms")
        }
    }
}
