/*
 * Periodically recomputes payloads for the grid's visible positions and publishes each one on a
 * shared flow as a PositionPayload. start() creates a child coroutine scope and a loop that
 * refreshes every visible position except the focused one. update() handles focus moves: it emits
 * a null payload for the new focus and refreshes the position just left.
 */
package com.ixdezo.tv.ui.main.grid.util

import app.ui.keys2.ProgressProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import payload.PositionPayload
import recycler.RecyclerViewInfoProvider as ContentGridState

class ScheduledItemPayloadsUpdateManager(
    private val gridState: ContentGridState,
    private val emitOnFocusChange: Boolean,
    private val payloadFactory: suspend (position: Int) -> Any?,
    private val contextProvider: ProgressProvider
) : ProgressProvider by contextProvider {

    /**
     * Replaced on every start(); when it is null, refreshes and update() do nothing.
     */
    private var scope: CoroutineScope? = null
    private var started: Boolean = false
    private var isPaused: Boolean = false

    /**
     * Emitters can run up to 7 payloads ahead of slow collectors without suspending; there is no
     * replay, so a collector that subscribes late misses earlier payloads.
     */
    private val payloadsFlow = MutableSharedFlow<PositionPayload>(extraBufferCapacity = 7)
    val payloadsCollector: SharedFlow<PositionPayload> = payloadsFlow.asSharedFlow()

    /**
     * -1 means no focused position is being tracked.
     */
    var focusedPosition = -1
        private set

    fun start() {
        // Cancelling the previous scope stops its loop, so repeated starts never leave two loops
        // running.
        scope?.cancel()
        scope = CoroutineScope(
            contextProvider.coroutineContext + SupervisorJob(contextProvider.coroutineContext[Job])
        )
        started = true
        // When emitOnFocusChange is false, the value stays -1, so the loop also refreshes the
        // focused item.
        focusedPosition = gridState.focusedPosition()
            .takeIf { emitOnFocusChange }
            ?.also { update() } ?: -1

        scope?.launch(Dispatchers.IO) {
            while (isActive) {
                delay(10_000) // todo move to constants
                ensureActive()
                scope?.launch {
                    val list = gridState.visiblePositions()
                    for (p in list) {
                        ensureActive()
                        // With visible positions [3,4,5] and focus on 4, only 3 and 5 are
                        // refreshed, 400 ms apart.
                        if (isPaused || p != focusedPosition) {
                            triggerPayloadsFetchAndUpdateForPosition(p)
                            delay(400)
                        }
                    }
                }
            }
        }
    }

    fun update() {
        scope?.launch {
            updatePayloadsForFocusChange()
        }
    }

    private suspend fun triggerPayloadsFetchAndUpdateForPosition(position: Int) {
        payloadsFlow.emit(
            PositionPayload(
                index = position,
                payload = scope?.async { payloadFactory(position) }?.await()
            )
        )
    }


    private suspend fun updatePayloadsForFocusChange() {
        val visiblePositions = gridState.visiblePositions()

        val newFocusedPosition = gridState.focusedPosition()
        visiblePositions.contains(newFocusedPosition)
        if (focusedPosition == newFocusedPosition) {
            return
        }

        if (emitOnFocusChange) {
            payloadsFlow.emit(
                PositionPayload(
                    index = newFocusedPosition,
                    payload = null
                )
            )
        }

        // The position that just lost focus gets a freshly computed payload.
        if (focusedPosition != -1) {
            triggerPayloadsFetchAndUpdateForPosition(focusedPosition)
        }
        focusedPosition = newFocusedPosition
    }
}
