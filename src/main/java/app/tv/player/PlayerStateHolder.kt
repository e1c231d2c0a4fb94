/*
 * Keeps the latest playback state and replays it to new subscribers through a BehaviorSubject. In
 * mode 1 it instead holds a reusable two-int buffer that rangeOf fills. publishState updates
 * currentState before emitting, so a subscriber reading currentState during onNext sees the new
 * state.
 */
package app.tv.player

import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject
import app.playback.error.IdleState
import app.playback.error.PlayerState

abstract class PlayerStateHolder {
    lateinit var stateSubject: BehaviorSubject<PlayerState>
    var currentState: Any? = null

    /**
     * Only mode 1 leaves stateSubject uninitialized; every other mode seeds both the subject and
     * currentState with IdleState(0).
     */
    constructor(mode: Int) {
        when (mode) {
            // Mode 1 holds a reusable two-element range buffer instead of player state
            1 -> currentState = IntArray(2)
            else -> {
                val initialState = IdleState(0)
                val subject = BehaviorSubject.create<PlayerState>()
                subject.onNext(initialState)
                stateSubject = subject
                currentState = IdleState(0)
            }
        }
    }

    // Fills the shared buffer with a valid, non-empty range or returns null
    open fun rangeOf(start: Int, end: Int): IntArray? {
        // For example, rangeOf(3, 7) returns the buffer holding 3 and 7, while rangeOf(5, 5) or a
        // negative bound returns null. The same array is returned every time, so each call
        // overwrites the previous result.
        if (start >= 0 && end >= 0 && start != end) {
            val range = currentState as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    open fun requireText(): String {
        val text = stateSubject as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    open fun publishState(state: PlayerState) {
        // The cast needs currentState to be a PlayerState, which holds only outside mode 1. The
        // log line is written only when the state's class changes.
        if (state.javaClass != (currentState as PlayerState).javaClass) {
            Timber.d("PIP_DEBUG publishPlayerState = $state")
        }
        this.currentState = state
        stateSubject.onNext(state)
    }

    abstract fun nextSegment(offset: Int): IntArray?

    abstract fun previousSegment(offset: Int): IntArray?
}
