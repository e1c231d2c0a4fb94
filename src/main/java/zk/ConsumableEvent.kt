package zk

/**
 * A value posted once through LiveData: [consume] hands it out the first time and null after
 * that, [content] always reads it.
 */
class ConsumableEvent<out T>(val content: T) {

    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
