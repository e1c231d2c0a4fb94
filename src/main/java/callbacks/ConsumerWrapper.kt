package callbacks

import io.reactivex.functions.Consumer

/**
 * An Rx Consumer that hands each value to a Kotlin function. The index names which of the merged
 * lambda classes built it.
 */
@Suppress("UNCHECKED_CAST")
class ConsumerWrapper(val index: Int, private val function: Function1<*, *>) : Consumer<Any?> {

    override fun accept(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
