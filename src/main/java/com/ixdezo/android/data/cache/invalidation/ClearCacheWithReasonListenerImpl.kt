/*
 * Broadcasts cache invalidation reasons: emitEvent hands each reason to a shared flow from a new
 * IO coroutine, so callers never wait, and subscribers collect them through publicEvents.
 */
package com.ixdezo.android.data.cache.invalidation

import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ClearCacheWithReasonListenerImpl : ClearCacheWithReasonListener {

    /**
     * There is no replay, and up to seven reasons can queue for slow subscribers before an
     * emitting coroutine suspends.
     */
    private val events: MutableSharedFlow<InvalidateReason> = MutableSharedFlow(extraBufferCapacity = 7)

    /** The reasons as subscribers see them; a late subscriber misses the earlier ones. */
    val publicEvents: SharedFlow<InvalidateReason> = events.asSharedFlow()

    override fun emitEvent(reason: InvalidateReason) {
        CoroutineScope(Dispatchers.IO).launch {
            events.emit(reason)
        }
    }
}
