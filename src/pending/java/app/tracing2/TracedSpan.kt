/*
 * Tracks whether a span named spanName is open through one nullable scope: start sets it, end
 * clears it, and onEvent acts only while it is set. Each event's attributes are walked through
 * recordAttribute. An event flagged terminate then calls end, so later events are ignored until
 * start runs again.
 */
package app.tracing2

import app.channel.events.TracingEvent
import app.channel.events.TracingListener
import timber.log.Timber
import telemetry.AttributeKey
import telemetry.UsageLogger
import tracing.ContextScope
import tracing.Tracer
import java.util.logging.Level

class TracedSpan(
    private val spanName: String,
    private val tracer: Tracer
) : TracingListener {
    private var scope: ContextScope? = null

    override fun onEvent(event: TracingEvent) {
        // Events before start, or after end, only log the span name and event category at info
        // level and return.
        if (scope == null) {
            Timber.tag(APP_TRACER)
            Timber.i("Span $spanName not started: ignore event ${event.category}")
            return
        }

        // Each of the three event kinds carries its own attributes and terminate flag, so both
        // whens pick the same field from every branch.
        val attributes = when (event) {
            is TracingEvent.Attribute -> event.attributes
            is TracingEvent.Error -> event.attributes
            is TracingEvent.Exception -> event.attributes
        }
        for ((key, value) in attributes) {
            scope?.let { recordAttribute(key, value) }
        }

        val terminate = when (event) {
            is TracingEvent.Attribute -> event.terminate
            is TracingEvent.Error -> event.terminate
            is TracingEvent.Exception -> event.terminate
        }

        // Termination comes after the attribute walk, so the terminating event's own attributes
        // are still passed to recordAttribute.
        if (terminate) {
            Timber.tag(APP_TRACER)
            Timber.i("Span ended by terminate Event ${event.category}")
            end()
        }
    }

    override fun start() {
        io.opentelemetry.context.a_2.b.current()
        val context = ContextScope.EMPTY.context
        // When the empty scope has no context, a FINEST log with an AssertionError trace is
        // written if that level is enabled, and ContextScope.EMPTY is kept. Otherwise a new scope
        // wraps the context. Either way scope ends up non-null.
        scope = if (context == null) {
            val logger = UsageLogger.logger
            if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.FINEST, "context is null", AssertionError())
            }
            ContextScope.EMPTY
        } else {
            ContextScope(context)
        }
    }

    override fun end() {
        if (scope == null) {
            Timber.tag(APP_TRACER)
            Timber.i("$spanName not started, ignore call end() ")
            return
        }
        // Clearing scope is the only change made, so a second end() without a start() in between
        // only logs.
        scope = null
    }

    // Attributes of an event are read but not recorded on the scope.
    private fun recordAttribute(key: AttributeKey, value: Any?) = Unit

    private companion object {
        private const val APP_TRACER = "APP_TRACER"
    }
}
