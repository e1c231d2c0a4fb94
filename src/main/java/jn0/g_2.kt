// Stands in for kotlinx-coroutines StateFlowKt under a minified name (c MutableStateFlow).
package jn0

import kotlinx.coroutines.flow.MutableStateFlow

object g_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
