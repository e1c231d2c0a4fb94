/*
 * Provides a list base whose index-based mutators throw UnsupportedOperationException, while
 * equality, hashing and index searches are worked out by walking the elements. Equality and hash
 * follow the element-by-element list contract, so an instance compares equal to any other list
 * with the same contents in the same order. Iterators and sub-lists are built by helper classes
 * that are handed this list and a start index or range.
 */
package app.tv.collections

abstract class AbstractReadOnlyList<E>() : BaseReadOnlyCollection<E>(), MutableList<E> {

    final override fun add(index: Int, element: E) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun addAll(index: Int, elements: Collection<E>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun removeAt(index: Int): E {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun set(index: Int, element: E): E {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    // Equal to any list holding equal elements in the same order
    final override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is List<*>)
            return false
        // The size check must come first, because zip stops at the shorter list; without it, [1,
        // 2] would compare equal to [1, 2, 3].
        return size == other.size && zip(other).all { it.first == it.second }
    }

    final override fun hashCode(): Int {
        // Starts at 1 and folds each element as 31 * result + hash, with null counting as 0, so
        // [1, 2] gives 31 * (31 * 1 + 1) + 2 = 994.
        return fold(1) { result, element -> 31 * result + (element?.hashCode() ?: 0) }
    }

    override fun indexOf(element: E): Int {
        // The return inside the inline lambda leaves indexOf directly, so the first match wins.
        forEachIndexed { index, item ->
            if (item == element) return index
        }
        return -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<E> = kotlin.jvm.internal.a_2(this, 1) as MutableIterator<E>

    override fun lastIndexOf(element: E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            // After previous(), nextIndex() is the index of the element just returned; in a list
            // of size 3 whose last element matches, that is 2.
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<E> = ListIteratorImpl(this, 0)

    override fun listIterator(index: Int): MutableListIterator<E> = ListIteratorImpl(this, index)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> = SubListImpl(this, fromIndex, toIndex)
}
