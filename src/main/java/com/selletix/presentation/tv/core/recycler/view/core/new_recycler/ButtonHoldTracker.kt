/*
 * Turns key events into a hold state published through a StateFlow. A press moves DontHold to
 * PendingBounds, and an event at least 400 ms later moves it to RepeatBounds. Repeats arriving
 * within 100 ms move it to HoldBounds, imported as LongPressBounds. nextEvent feeds each event
 * into updateState under a lock and schedules a delayed check that renews or ends a long press
 * once events stop. state must be assigned before any call.
 */
package com.selletix.presentation.tv.core.recycler.view.core.new_recycler

import android.os.SystemClock
import android.view.KeyEvent
import paging.bounds.Bounds
import paging.bounds.DontHold
import paging.bounds.HoldBounds as LongPressBounds
import paging.bounds.PendingBounds
import paging.bounds.RepeatBounds
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ButtonHoldTracker {
    /**
     * Must be assigned before currentBounds, updateState or nextEvent run; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var state: MutableStateFlow<Bounds>
    /**
     * The one pending post-event check; each new event cancels it before scheduling another.
     */
    var job: Job? = null

    fun currentBounds(): Bounds = state.value

    fun updateState(
        isPress: Boolean,
        eventTime: Long,
        keyCode: Int,
        currentState: Bounds,
        repeatCount: Int
    ) {
        // A missing from or to counts as eventTime, giving 0; from 1000 and eventTime 1450 gives
        // 450. Both gaps come from the state passed in, before the replacement below.
        val elapsedSinceFrom = eventTime - (currentState.from ?: eventTime)
        val elapsedSinceTo = eventTime - (currentState.to ?: eventTime)

        // A different key than the tracked one resets the hold state first
        if (currentState.count != null && keyCode == currentState.count) {

        } else {
            if (currentState.count != null) {
                state.tryEmit(DontHold.DEFAULT)
            }
        }
        // count is compared against the key code; for a different key the chain starts from
        // DontHold, so a fresh press of another key begins a new PendingBounds.
        val currentState: Bounds =
            if (currentState.count != null && keyCode != currentState.count) DontHold.DEFAULT else currentState
        // Branch order matters: any repeatCount above 0 wins first and keeps the original from, so
        // an event with repeatCount 3 yields a long press dated from the first press.
        val newBounds = if (repeatCount > 0) {
            LongPressBounds(currentState.from ?: eventTime, eventTime, keyCode, repeatCount)
        } else if (currentState is DontHold && isPress) {
            PendingBounds(eventTime, eventTime, keyCode, repeatCount)
        } else if (currentState is PendingBounds && elapsedSinceFrom >= 400) {
            // A pending state with a gap under 400 ms, such as a release 200 ms after the press,
            // falls to the last branch and resets to DontHold.
            RepeatBounds(currentState.startTime, eventTime, keyCode, 0, repeatCount)
        } else if (currentState is RepeatBounds && elapsedSinceTo < 100 && currentState.repeatCount < 1
        ) {
            // The first quick repeat only bumps the counter
            RepeatBounds(
                currentState.startTime, eventTime,
                keyCode,
                currentState.repeatCount + 1,
                repeatCount
            ).also {
                // The counter goes from 0 to 1; the state is emitted here and the method returns,
                // so the emit at the end is skipped.
                state.tryEmit(it)
                return
            }
        } else if (currentState is RepeatBounds && elapsedSinceTo < 100) {
            // From counter 1, a further event within 100 ms promotes the hold to a long press.
            LongPressBounds(
                currentState.startTime, eventTime,
                keyCode,
                repeatCount
            )
        } else if (currentState is RepeatBounds && elapsedSinceTo <= 100) {
            // Only a gap of exactly 100 ms reaches this branch, since smaller gaps matched the one
            // above.
            LongPressBounds(
                currentState.startTime, eventTime, keyCode, repeatCount
            )
        } else if (currentState is RepeatBounds) {
            // A repeat gap over 100 ms ends the hold.
            DontHold.DEFAULT
        } else if (currentState is LongPressBounds && elapsedSinceTo >= 100) {
            // A long press ends once its last event is 100 ms or more old.
            Timber.tag("fefefefgege")
            Timber.d("1 $elapsedSinceTo")
            DontHold.DEFAULT
        } else if (currentState is LongPressBounds && elapsedSinceTo < 100) {
            // Events within 100 ms keep the long press alive and carry its startTime forward.
            LongPressBounds(
                currentState.startTime, eventTime,
                keyCode,
                repeatCount
            )
        } else {
            Timber.tag("fefefefgege")
            Timber.d("2 ${currentState::class.simpleName} --> DontHold")
            // Everything else, including a release from DontHold, resets to DontHold.
            DontHold.DEFAULT
        }

        state.tryEmit(newBounds)
    }

    fun nextEvent(event: KeyEvent?) {
        event ?: return
        // Any action other than ACTION_DOWN counts as not a press.
        val isPress = event.action == KeyEvent.ACTION_DOWN
        val isRelease = event.action == KeyEvent.ACTION_UP

        // Cancelling the previous check leaves only the latest event's check to run.
        job?.cancel()
        job = GlobalScope.launch {
            // 101 ms is just past the 100 ms window, so a long press with no newer event has gone
            // stale by the time this runs.
            delay(101)

            // Re-emit a long press while the key stays held without new events
            synchronized(this@ButtonHoldTracker) {
                if (currentBounds() !is DontHold) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // SystemClock.uptimeMillis is the clock KeyEvent.eventTime uses, so this gap
                    // is comparable with event times.
                    val sinceLastEvent = uptimeMillis - (currentBounds().to ?: uptimeMillis)
                    if (currentBounds() is LongPressBounds && sinceLastEvent > 100) {
                        // The synthetic event reuses the tracked key and passes mode as
                        // repeatCount. Above 0, the first branch renews the long press; otherwise
                        // the gap over 100 ms turns it into DontHold. No further check is
                        // scheduled after this.
                        updateState(
                            true, SystemClock.uptimeMillis(),
                            currentBounds().count ?: 0,
                            currentBounds(),
                            currentBounds().mode
                        )
                    }
                }
            }
        }

        // Locks the tracker itself, the same monitor the delayed check names with
        // this@ButtonHoldTracker, because inside launch this is the coroutine scope. Both paths
        // read currentBounds and emit, so they must not interleave.
        synchronized(this) {
            updateState(isPress, event.eventTime, event.keyCode, currentBounds(), event.repeatCount)
        }
    }
}
