package app.threading

import java.util.concurrent.Executor

/**
 * Executor that posts every runnable to the holder's handler.
 */
class MainThreadExecutor(val host: HandlerHolder, val kind: Int) : Executor {
    /**
     * The kind value is never read here; every runnable goes to the same handler.
     */
    override fun execute(runnable: Runnable) {
        host.handler.post(runnable)
    }
}
