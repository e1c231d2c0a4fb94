/*
 * Binary min-heap of HeapNode values held in a growable array. Each node records its owner and its
 * current slot, so it can be removed from the middle of the heap. add appends a node and sifts it
 * up. removeAt fills the gap with the last node and sifts that node up or down. swap keeps each
 * node's heapIndex equal to its slot. The size lives in a volatile field reached through an atomic
 * field updater, and only remove takes the object's lock.
 */
package concurrent

import scheduler.HeapNode
import scheduler.HeapOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HeapQueue {

    @Volatile
    private var `_size$volatile` = 0

    // Heap size, read and written through the field updater
    private var _size: Int
        get() = sizeUpdater.get(this)
        set(value) = sizeUpdater.set(this, value)

    var items: Array<HeapNode?>? = null

    fun add(node: HeapNode) {
        // Requires the concrete instance to implement HeapOwner; otherwise the cast throws
        // ClassCastException.
        node.owner = this as HeapOwner
        val it = items ?: arrayOfNulls<HeapNode?>(4).also { array ->
            items = array
        }
        // When full, the capacity doubles from the current size: 4, then 8, then 16.
        if (_size >= it.size) {
            items = it.copyOf(2 * _size)
        }
        items!![_size] = node
        // The node gets its slot index before the size is incremented.
        node.heapIndex = _size++
        siftUp(_size - 1)
    }

    fun remove(node: HeapNode) = synchronized(this) {
        // A null owner means the node was already removed, so nothing is done.
        if (node.owner != null) {
            removeAt(node.heapIndex)
        }
    }

    fun removeAt(index: Int): HeapNode {
        val arr = items!!
        _size--
        var i = index
        // Removing the last slot needs no repair. Otherwise the last node moves into the gap; for
        // example, removing index 1 from size 5 swaps slots 1 and 4, then compares slot 1 with its
        // parent at slot 0.
        if (i < _size) {
            swap(i, _size)
            val j = (i - 1) / 2
            if (i > 0 && arr[i]!! < arr[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                while (true) {
                    val childIndex = 2 * i + 1
                    if (childIndex >= _size) break
                    val li = childIndex + 0
                    val ri = childIndex + 1
                    // Picks the smaller child, preferring the left one on ties or when there is no
                    // right child.
                    val minIndex = if ((ri >= _size) || (arr[ri]!! >= arr[li]!!)) li else ri
                    if (arr[i]!! <= arr[minIndex]!!) break
                    swap(i, minIndex)
                    i = minIndex
                }
            }
        }
        // The removed node now sits in the old last slot; its links are cleared so a later remove
        // call skips it.
        val result = arr[_size]
        result!!
        result.owner = null
        result.heapIndex = -1
        arr[_size] = null
        return result
    }

    fun siftUp(index: Int) {
        var i = index
        val arr = items!!
        while (i > 0) {
            val j = (i - 1) / 2
            if (arr[j]!! <= arr[i]!!) break
            swap(i, j)
            i = j
        }
    }

    fun swap(i: Int, j: Int) {
        val arr = items!!
        val tmp = arr[i]!!
        arr[i] = arr[j]
        arr[j] = tmp
        arr[i]!!.heapIndex = i
        arr[j]!!.heapIndex = j
    }

    companion object {
        /**
         * The updater needs the exact field name "_size$volatile" and a volatile int field.
         */
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<HeapQueue> = AtomicIntegerFieldUpdater
            .newUpdater(
                HeapQueue::class.java,
                "_size\$volatile"
            )
    }
}
