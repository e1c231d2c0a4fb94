/*
 * Stores up to maxSize released objects in a fixed array used as a stack. Release pushes onto the
 * top, acquire pops the most recently released object, and size marks the next free slot.
 */
package pool

import androidx.core.util.Pools.Pool

open class ObjectPool(maxSize: Int = 256) : Pool<Any> {

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    var size = 0
    val pool = arrayOfNulls<Any>(maxSize)

    override fun acquire(): Any? {
        return if (size > 0) {
            val b = pool[--size]
            pool[size] = null
            b
        } else {
            null
        }
    }

    override fun release(instance: Any): Boolean {
        // This identity scan rejects an object that is already pooled, and it walks the whole
        // array on every release.
        check(!pool.any { it === instance }) {
            "Already in the pool!"
        }
        return if (size < pool.size) {
            pool[size++] = instance
            true
        } else {
            false
        }
    }
}
