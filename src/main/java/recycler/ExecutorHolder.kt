package recycler

import java.util.concurrent.ExecutorService

/**
 * The background executor that list adapters and differs share; created once, under lock.
 */
object ExecutorHolder {
    @JvmField
    val lock = Any()

    @JvmField
    var executor: ExecutorService? = null
}
