/*
 * Wraps a function reference as a LiveData Observer whose equality and hash follow the wrapped
 * function. Two wrappers around equal references therefore compare equal, which lets
 * removeObserver find an observer added earlier. The constructor casts to FunctionReferenceImpl,
 * so passing a function that is not such a reference fails immediately.
 */
package leanback.subscription

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class FunctionObserver(val kind: Int, function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
    val function: FunctionReferenceImpl = function as FunctionReferenceImpl

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Any?>).invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val otherFunction =
            if (other is Observer<*> && other is FunctionAdapter)
                other.getFunctionDelegate()
            else null
        return function == otherFunction
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
