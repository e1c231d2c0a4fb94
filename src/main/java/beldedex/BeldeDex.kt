/*
 * Runs both acquire and release of the inherited pool under one shared lock, so concurrent callers
 * cannot interleave their stack updates.
 */
package beldedex

import pool.ObjectPool

class BeldeDex(maxSize: Int) : ObjectPool(maxSize) {
    val lock = Any()

    override fun release(instance: Any): Boolean =
        synchronized(lock) {
            super.release(instance)
        }

    override fun acquire(): Any? = synchronized(lock) {
        super.acquire()
    }
}
