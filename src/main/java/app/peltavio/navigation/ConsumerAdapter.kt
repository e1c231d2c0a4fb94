package app.peltavio.navigation

/**
 * With kind 0 the receiver result is ignored; any other kind throws if the receiver returns null.
 */
class ConsumerAdapter<T : Any?>(private val kind: Int, private val receiver: (T) -> Any?) : io.reactivex.functions.Consumer<T> {

    override fun accept(t: T) {
        when (kind) {
            0 -> receiver(t)
            // Any other kind requires a non-null result
            else -> receiver(t)!!
        }
    }
}
