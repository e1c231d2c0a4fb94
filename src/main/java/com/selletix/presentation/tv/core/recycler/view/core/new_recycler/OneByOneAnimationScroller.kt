/*
 * Scrolls a RecyclerView through its items on a timer, as a controller that can be started,
 * stopped and checked. start launches a coroutine on the main thread that repeatedly scrolls to
 * the current position, waits, then moves on by scrollOffset. stop halts any scroll in progress
 * and cancels that coroutine, and isRunning reports whether it is still active.
 */
package com.selletix.presentation.tv.core.recycler.view.core.new_recycler

import androidx.recyclerview.widget.RecyclerView
import paging.bounds.AnimationController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OneByOneAnimationScroller(
    private val recyclerView: RecyclerView,
    private val startPosition: Int,
    private val scrollDelay: Int,
    private val scrollOffset: Int,
    private val smoothScroll: Boolean
) : AnimationController {
    private var job: Job? = null

    override fun start() {
        job =
            GlobalScope.launch(Dispatchers.Main) {
                // Steps through the list until the job is cancelled
                var position = startPosition
                while (isActive) {
                    if (smoothScroll) {
                        recyclerView.smoothScrollToPosition(position)
                    } else {
                        recyclerView.scrollToPosition(position)
                    }
                    // The delay is where cancellation takes effect; for example, startPosition 0,
                    // scrollOffset 3 and scrollDelay 500 visit items 0, 3 and 6 at half-second
                    // steps.
                    delay(scrollDelay.toLong())
                    position += scrollOffset
                }
            }
    }

    override fun stop() {
        // When nothing is running, stop does nothing at all, so stopScroll is not called.
        if (isRunning()) {
            recyclerView.stopScroll()
            job?.cancel()
            job = null
        }
    }

    override fun isRunning(): Boolean {
        return job != null && job?.isActive == true
    }

}
