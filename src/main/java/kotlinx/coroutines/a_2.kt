// Stands in for kotlinx.coroutines.JobKt under its minified name (e = ensureActive).
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic
    fun e(context: CoroutineContext) = context.ensureActive()
}
