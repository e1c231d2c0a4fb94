// Stand-in for the Kotlin compiler's ArrayMap family (org.jetbrains.kotlin.util, not served here): index-keyed attribute storage.
package org.jetbrains.kotlin.util

/**
 * Stores values by integer index: owners start on the shared EmptyArrayMap, and ArrayMapImpl grows
 * to the larger of index+1 and twice its size (20 slots become 40 for index 25), counting each
 * index once.
 */
abstract class ArrayMap<out T : Any> : Iterable<T> {
    abstract val size: Int

    abstract operator fun set(index: Int, value: @UnsafeVariance T)

    abstract operator fun get(index: Int): T?
}

object EmptyArrayMap : ArrayMap<Nothing>() {
    override val size: Int get() = 0

    override fun set(index: Int, value: Nothing) = throw IllegalStateException("EmptyArrayMap is read-only")

    override fun get(index: Int): Nothing? = null

    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}

class OneElementArrayMap<T : Any>(val index: Int, val value: T) : ArrayMap<T>() {
    override val size: Int get() = 1

    override fun set(index: Int, value: T) = throw IllegalStateException("OneElementArrayMap holds one value")

    override fun get(index: Int): T? = if (index == this.index) value else null

    override fun iterator(): Iterator<T> = listOf(value).iterator()
}

class ArrayMapImpl<T : Any> : ArrayMap<T>() {
    private var data = arrayOfNulls<Any>(20)

    override var size: Int = 0
        private set

    override fun set(index: Int, value: T) {
        if (index >= data.size) data = data.copyOf(maxOf(index + 1, data.size * 2))
        if (data[index] == null) size++
        data[index] = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T? = data.getOrNull(index) as T?

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = data.filterNotNull().map { it as T }.iterator()
}

abstract class AttributeArrayOwner<K : Any, T : Any> : Iterable<T> {
    protected var arrayMap: ArrayMap<T> = EmptyArrayMap

    val size: Int get() = arrayMap.size

    fun isEmpty(): Boolean = arrayMap.size == 0

    override fun iterator(): Iterator<T> = arrayMap.iterator()
}
