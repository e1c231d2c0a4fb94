/*
 * Exposes a context as a CoroutineScope whose close() cancels it, so use-blocks end its
 * coroutines.
 */
package app.coroutine.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    override fun close() {
        coroutineContext.cancel()
    }
}
