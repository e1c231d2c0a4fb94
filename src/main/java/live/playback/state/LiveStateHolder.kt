package live.playback.state

import com.selletix.presentation.tv.playback.controls.live.model.LiveState
import programstate.ProgramStateEnum
import timeshift.NoTimeShift
import timeshift.TimeShift
import tracker.ActiveTimeTracker

/**
 * Where live playback stands: its state, the time shift behind the live edge, whether a start-over
 * is playing, and the last position computed from the live edge (offset back from it, unless locked).
 */
class LiveStateHolder {
    var state: LiveState = LiveState.DEFAULT
    var category: TimeShift = NoTimeShift
    var startOver: Boolean = false
    var locked: Boolean = false
    var offset: Long? = null
    var position: Long = 0L
    var isResumed: Boolean = false
    var timeTracker: ActiveTimeTracker = ActiveTimeTracker()
    /** The start of the programme on air, its sync state and latency, set when such a programme plays. */
    var programInProgress: Long = 0L
    var liveSync: ProgramStateEnum? = null
    var liveSyncLatency: Long = 0L
    var virtualProgram: Boolean = false
}
