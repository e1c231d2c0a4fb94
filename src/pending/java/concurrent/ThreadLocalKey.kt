package concurrent

import context.ContextKey

/**
 * Equality follows the wrapped ThreadLocal, so two keys match only when they hold the same
 * instance.
 */
data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : ContextKey
