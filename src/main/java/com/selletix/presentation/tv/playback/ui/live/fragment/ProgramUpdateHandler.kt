/*
 * Pushes a newly selected program into the playback-speed decreaser and, when live controls are
 * attached, into their live state handler and progress tracker. A null program only clears the
 * decreaser's program and channel id. The live state is written before the back-to-live controls
 * and the live-mode flag are refreshed, so both read the new program and catchup state.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import com.ixdezo.android.domain.model.live.epg.CatchupState
import timber.log.Timber
import programstate.ProgramStateEnum

class ProgramUpdateHandler(private val receiver: LivePlaybackFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val programUiModel = p1 as ProgramUiModel?
        val playbackSpeedDecreaser = receiver.playbackSpeedDecreaser
        if (playbackSpeedDecreaser != null) {
            playbackSpeedDecreaser.selectedProgram = programUiModel
        }
        if (playbackSpeedDecreaser != null) {
            val channelInfo = programUiModel?.channelInfo
            // A null program gives a null channel id here.
            playbackSpeedDecreaser.setChannelId(if (channelInfo != null) channelInfo.uuid else null)
        }
        if (programUiModel != null) {
            // A null controls fragment skips every glue update, while a controls fragment of
            // another type makes this cast throw.
            val liveControlGlueFragment = receiver.controlGlueFragment as LiveControlGlueFragment?
            if (liveControlGlueFragment != null) {
                val channelInfo = programUiModel.channelInfo
                val catchupState = programUiModel.catchupState
                val liveStateHandler = liveControlGlueFragment.liveStateHandler
                if (liveStateHandler != null) {
                    val logTree = Timber.Forest
                    logTree.tag("LIVE_SYNC")
                    logTree.d("updateProgram $programUiModel")
                    liveStateHandler.program = programUiModel
                    // For IN_LIVE, the shared state holder is reset to the program's start with
                    // zero latency and a non-virtual program.
                    if (catchupState == CatchupState.IN_LIVE) {
                        val programInProgress = liveStateHandler.stateHolder
                        programInProgress.programInProgress = programUiModel.start
                        programInProgress.liveSync = ProgramStateEnum.IN_LIVE
                        programInProgress.liveSyncLatency = 0L
                        programInProgress.virtualProgram = false
                    }
                    // This check is independent of the one above, so an IN_LIVE program on a
                    // virtual channel takes both steps; Long.MIN_VALUE is passed instead of a real
                    // position.
                    if (channelInfo.isVirtual || catchupState == CatchupState.AVAILABLE) {
                        liveStateHandler.programLivePositionCallback.onLivePositionChange(Long.MIN_VALUE)
                    }
                    val programProgressTracker = liveControlGlueFragment.playingProgramProgressTracker
                    // The tracker is cleared before it is refilled, so the timestamp ends at 0 and
                    // the ids and catchup state come only from this program.
                    programProgressTracker.catchupState = null
                    programProgressTracker.programId = null
                    programProgressTracker.channelId = null
                    programProgressTracker.timestamp = 0L
                    val assetId = programUiModel.assetId
                    logTree.d("updateProgram: $assetId")
                    programProgressTracker.programId = assetId
                    programProgressTracker.channelId = channelInfo.uuid
                    programProgressTracker.catchupState = catchupState
                    liveControlGlueFragment.updateBackToLiveControls(liveStateHandler.isPlaybackAllowed(false), false)
                    // Any exception from computeIsLive is caught and counts as not live.
                    liveControlGlueFragment.isLiveModeActive = runCatching { liveStateHandler.computeIsLive() }.getOrDefault(false)
                }
            }
        }
    }
}
