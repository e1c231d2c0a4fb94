package app.rx

import io.reactivex.functions.Function

/**
 * An Rx Function that applies a Kotlin function. The index names which of the merged lambda
 * classes built it; either argument order is taken.
 */
@Suppress("UNCHECKED_CAST")
class RxFunctionAdapter(val index: Int, private val function: Function1<*, *>) : Function<Any, Any> {

    constructor(function: Function1<*, *>, index: Int) : this(index, function)

    override fun apply(value: Any): Any = (function as (Any) -> Any).invoke(value)
}
