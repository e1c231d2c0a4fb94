@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for kotlinx.coroutines.flow.FlowKt under its minified name (e = catchImpl, q = stateIn).
package kotlinx.coroutines.flow

import kotlinx.coroutines.CoroutineScope

object d_2 {
    @JvmStatic
    suspend fun <T> e(flow: Flow<T>, collector: FlowCollector<T>): Throwable? = flow.catchImpl(collector)

    @JvmStatic
    fun <T> q(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}
