// Stand-in for the NPAW SDK's TaskUtil (SDK not served here): runs a task on the main thread and waits for it.
package com.npaw.core.util.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

object TaskUtil {
    fun <T> runOnMainThreadAndWait(callable: Callable<T>): T? {
        if (Looper.myLooper() == Looper.getMainLooper()) return callable.call()
        val result = arrayOfNulls<Any>(1)
        val done = AtomicBoolean(false)
        Handler(Looper.getMainLooper()).post { a(result, callable, done) }
        synchronized(done) {
            while (!done.get()) (done as Object).wait()
        }
        @Suppress("UNCHECKED_CAST")
        return result[0] as T?
    }

    /** The posted part: stores the result, then wakes the waiting thread. */
    @JvmStatic
    fun a(result: Array<in Any>, callable: Callable<*>, done: AtomicBoolean) {
        try {
            callable.call()?.let { result[0] = it }
        } finally {
            synchronized(done) {
                done.set(true)
                (done as Object).notifyAll()
            }
        }
    }
}
