/*
 * Runs each task by posting it to the owning PagedListModelCache's handler, and every mode value
 * takes that same path.
 */
package paging.model

import java.util.concurrent.Executor

class HandlerExecutor(
    val owner: PagedListModelCache,
    val mode: Int
) : Executor {

    override fun execute(r: Runnable) {
        when (this.mode) {
            0 -> {
                owner.handler.post(r)
            }
            else -> {
                owner.handler.post(r)
            }
        }
    }
}
