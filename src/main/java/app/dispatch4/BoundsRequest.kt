/*
 * Pairs a bounds provider with a continuation and prints both for debugging.
 */
package app.dispatch4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineName as DispatcherTracer

class BoundsRequest(
    private val boundsProvider: () -> Any?,
    val continuation: Continuation<Unit>,
) {
    override fun toString(): String {
        val traceContext = continuation.context[DispatcherTracer.Key]
        val name = traceContext?.name
        // The provider is invoked on each call. A CoroutineName in the continuation's context adds
        // [name] after the hex hash code.
        return "Request@${hashCode().toString(16)}" +
            (name?.let { "[$it](" } ?: "(") +
            "currentBounds()=${boundsProvider()}, " +
            "continuation=${continuation})"
    }
}
