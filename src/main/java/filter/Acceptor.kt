package filter

/**
 * Decides whether an item passes.
 */
interface Acceptor {
    fun accept(item: Any): Boolean
}
