/*
 * One step of a one-by-one scroll, run from a coroutine.
 */
package com.selletix.presentation.tv.core.recycler.view.core.new_recycler

import kotlinx.coroutines.delay

// Runs one scroll step, waits for its duration, then clears the scroller's job
internal suspend fun OneByOneAnimationScrollerStart1(oneByOneAnimationScroller: OneByOneAnimationScroller) {
    val scrollDelay = oneByOneAnimationScroller.scrollOffset
    val offset = oneByOneAnimationScroller.scrollDelay
    val recyclerView = oneByOneAnimationScroller.startPosition
    val rv = oneByOneAnimationScroller.recyclerView
    // With smoothScroll set, the step goes through r0 with the start position and both values read
    // above; otherwise scrollBy gets the start position and offset.
    if (oneByOneAnimationScroller.smoothScroll) {
        rv.r0(
            recyclerView,
            offset,
            scrollDelay
        )
    } else {
        rv.scrollBy(
            recyclerView,
            offset
        )
    }
    delay(scrollDelay.toLong())
    // job is cleared only after the wait, so it stays non-null for the whole step.
    oneByOneAnimationScroller.job = null
}
