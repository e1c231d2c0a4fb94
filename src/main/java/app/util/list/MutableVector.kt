/*
 * Keeps a growable list in a plain object array: elements live in array[0 until size], and
 * array.size is the capacity. Every adding method first grows the array through ensureCapacity
 * when size plus the added count exceeds it, then shifts the tail with System.arraycopy to open a
 * gap. Removals shift the tail back and null the freed slots so they keep no references. asList
 * hands out one cached BuilderListView over this vector.
 */
package app.util.list

import app.util.ListUtils
import java.util.Arrays
import java.util.Comparator
import java.util.RandomAccess

class MutableVector<T : Any?> constructor(@JvmField var array: Array<Any?>) : RandomAccess {
    @JvmField
    var listView: BuilderListView? = null
    /**
     * Count of live elements, not the array length. Indexes passed to the methods below are
     * expected to lie within it, or within 0..size for inserts.
     */
    @JvmField
    var size: Int = 0

    fun insert(index: Int, element: T) {
        val newSize = this.size + 1
        if (this.array.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = this.array
        val oldSize = this.size
        // Example: [a, b, c] with insert(1, x) copies b and c one slot right, then writes x,
        // giving [a, x, b, c]. Appending at index size skips the copy.
        if (index != oldSize) {
            System.arraycopy(content, index, content, index + 1, oldSize - index)
        }
        content[index] = element
        this.size++
    }

    fun add(element: T): Unit {
        val newSize = this.size + 1
        if (this.array.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = this.array
        val oldSize = this.size
        content[oldSize] = element
        this.size = oldSize + 1
    }

    fun addAll(index: Int, list: MutableVector<T>) {
        val count = list.size
        if (count == 0) {
            return
        }
        val newSize = this.size + count
        if (this.array.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = this.array
        val oldSize = this.size
        if (index != oldSize) {
            System.arraycopy(content, index, content, index + count, oldSize - index)
        }
        // Copies straight from the other vector's backing array, so only its first size slots are
        // read.
        System.arraycopy(list.array, 0, content, index, count)
        this.size += count
    }

    fun addAll(index: Int, list: List<T>): Unit {
        if (list.isEmpty()) {
            return
        }
        val count = list.size
        val newSize = this.size + count
        if (this.array.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = this.array
        val oldSize = this.size
        if (index != oldSize) {
            System.arraycopy(content, index, content, index + count, oldSize - index)
        }
        val listSize = list.size
        // Reads by index with get, which suits random-access lists.
        for (i in 0 until listSize) {
            content[i + index] = list.get(i)
        }
        this.size += count
    }

    fun addAll(index: Int, list: Collection<T>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        val count = list.size
        val newSize = this.size + count
        if (this.array.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = this.array
        val oldSize = this.size
        if (index != oldSize) {
            System.arraycopy(content, index, content, index + count, oldSize - index)
        }
        // Walks the collection with its iterator; the position < 0 branch is reached only if the
        // counter wraps past Int.MAX_VALUE. Unlike the List overload, this one reports whether
        // anything was added.
        var position = 0
        for (newValue in list) {
            val next = position + 1
            if (position < 0) {
                ListUtils.throwIndexOverflow()
                throw NullPointerException()
            }
            content[position + index] = newValue
            position = next
        }
        this.size += count
        return true
    }

    fun asList(): List<T?> {
        var listView = this.listView
        if (listView == null) {
            listView = BuilderListView(this as MutableVector<Any?>, 0)
            this.listView = listView
        }
        return listView as List<T?>
    }

    /**
     * Nulls only the live slots and keeps the array, so capacity is unchanged.
     */
    fun clear(): Unit {
        val content = this.array
        val oldSize = this.size
        for (i in 0 until oldSize) {
            content[i] = null
        }
        this.size = 0
    }

    operator fun contains(element: T): Boolean {
        var foundIndex = -1
        val lastIndex = this.size - 1
        if (lastIndex >= 0) {
            var i = 0
            // Stops at the first element equal to the argument; an empty vector skips the loop and
            // returns false.
            while (this.array[i] != element) {
                if (i == lastIndex) {
                    return false
                } else {
                    i++
                }
            }
            foundIndex = i
        }
        return foundIndex >= 0
    }

    fun indexOf(element: T): Int {
        val content = this.array
        val count = this.size
        for (i in 0 until count) {
            if (element == content[i]) {
                return i
            }
        }
        return -1
    }

    fun remove(element: T): Boolean {
        val indexOf = indexOf(element)
        if (indexOf >= 0) {
            removeAt(indexOf)
            return true
        }
        return false
    }

    fun removeAt(index: Int): T {
        val content = this.array
        val obj = content[index]
        val oldSize = this.size
        // Example: [a, b, c, d] with removeAt(1) shifts c and d left to [a, c, d, d], then size
        // drops to 3 and slot 3 is nulled.
        if (index != oldSize - 1) {
            val nextIndex = index + 1
            System.arraycopy(content, nextIndex, content, index, oldSize - nextIndex)
        }
        this.size--
        val newSize = this.size
        content[newSize] = null
        return obj as T
    }

    /**
     * Removes the half-open range fromIndex until toIndex; an empty or reversed range does
     * nothing. Example: size 5 with removeRange(1, 3) moves elements 3 and 4 to slots 1 and 2,
     * sets size to 3 and nulls slots 3 and 4.
     */
    fun removeRange(fromIndex: Int, toIndex: Int): Unit {
        var i: Int
        if (toIndex <= fromIndex) {
            return
        }
        val oldSize = this.size
        if (toIndex < oldSize) {
            val content = this.array
            System.arraycopy(content, toIndex, content, fromIndex, oldSize - toIndex)
        }
        val newSize = this.size - (toIndex - fromIndex)
        val lastIndex = this.size - 1
        if (newSize <= lastIndex) {
            i = newSize
            while (true) {
                this.array[i] = null
                if (i == lastIndex) {
                    break
                } else {
                    i++
                }
            }
        }
        this.size = newSize
    }

    fun ensureCapacity(minCapacity: Int): Unit {
        val oldContent = this.array
        val length = oldContent.size
        // At least doubles the array, so repeated add calls copy rarely. Example: length 4 and
        // minCapacity 5 give 8; length 0 and minCapacity 1 give 1. Called directly, it reallocates
        // even when the array is already large enough.
        val newContent = arrayOfNulls<Any>(maxOf(minCapacity, length * 2))
        System.arraycopy(oldContent, 0, newContent, 0, length)
        this.array = newContent
    }

    fun sort(comparator: Comparator<T>): Unit {
        val content = this.array
        val count = this.size
        // Sorts only the first count slots, so the null tail never reaches the comparator.
        Arrays.sort(content as Array<T>, 0, count, comparator)
    }
}
