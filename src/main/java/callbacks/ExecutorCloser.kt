package callbacks

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Closes an executor the way ExecutorService.close does on newer JDKs: shuts it down and waits
 * for its tasks to finish. An interrupt while waiting cancels the running tasks, and the thread's
 * interrupt flag is set again once the executor has terminated.
 */
object ExecutorCloser {

    @JvmStatic
    fun close(executor: ExecutorService) {
        var terminated = executor.isTerminated
        if (terminated) return
        executor.shutdown()
        var interrupted = false
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                if (!interrupted) {
                    executor.shutdownNow()
                    interrupted = true
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}
