/*
 * Coroutine context key that identifies a thread-context element by its ThreadLocal, using
 * data-class equality.
 */
package concurrent

import kotlin.coroutines.CoroutineContext.Key as ContextKey
import kotlinx.coroutines.ThreadContextElement

data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : ContextKey<ThreadContextElement<*>>
