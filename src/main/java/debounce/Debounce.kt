package debounce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Wraps [action] so that a burst of calls runs it once, [waitMs] after the last call, with that
 * call's argument. Each call cancels the wait the previous one started; the wait runs in a
 * coroutine on [context], so it ends with the owner's scope.
 */
fun <T> debounce(waitMs: Long, context: CoroutineContext, action: (T) -> Any?): (T) -> Unit {
    val scope = CoroutineScope(context)
    var pending: Job? = null
    return { value: T ->
        pending?.cancel()
        pending = scope.launch {
            delay(waitMs)
            action(value)
        }
    }
}
