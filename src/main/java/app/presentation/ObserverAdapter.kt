/*
 * Adapts a Kotlin function to an Observer. Equality and hashing come from the wrapped function, so
 * separate adapters around the same function compare equal.
 */
package app.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = callback.invoke(value)

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any FunctionAdapter Observer matches if its delegate equals this callback, not only
            // other ObserverAdapters.
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode(): Int = callback.hashCode()
}
