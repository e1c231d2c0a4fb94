package recycler

import java.util.concurrent.ExecutorService

/** The diffing pool the list adapters share, created once under the lock. */
object DiffExecutors {
    val lock = Any()
    var executor: ExecutorService? = null
}
