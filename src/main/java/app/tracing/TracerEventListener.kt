/*
 * Writes tracing start, end and event notices to the debug log under the APP_TRACER tag.
 */
package app.tracing

import app.channel.events.TracingEvent
import app.channel.events.TracingListener

import app.hashing.ChannelSelectionUtils
import timber.log.Timber

class TracerEventListener(val tag: String) : TracingListener {
    override fun onEvent(event: TracingEvent) {
        // Event messages carry only the event category, not this listener's tag.
        val message = ChannelSelectionUtils.concatTwo("onEvent: ", event.category.toString())
        val logger = Timber.Forest
        // Timber applies this tag to the next log call only, so it must precede each d call.
        logger.tag("APP_TRACER")
        logger.d(message)
    }

    override fun end() {
        val message = tag + " end"
        val logger = Timber.Forest
        logger.tag("APP_TRACER")
        logger.d(message)
    }

    override fun start() {
        val message = tag + " start"
        val logger = Timber.Forest
        logger.tag("APP_TRACER")
        logger.d(message)
    }
}
