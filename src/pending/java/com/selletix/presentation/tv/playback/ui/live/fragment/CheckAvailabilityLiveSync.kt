/*
 * A suspending step that points the speed decreaser at a channel. When the fragment's S() check
 * passes and the decreaser's mode state holds a timeshift mode, it switches the decreaser back to
 * live. The decreaser is read again from the fragment at each use, so a null at any point skips
 * only that step.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import kotlinx.coroutines.CoroutineScope
import livemode.TimeshiftMode
import logging.Log
import modestate.ModeStateHolder
import playbackmode.PlaybackMode

class CheckAvailabilityLiveSync(
    private val fragment: LivePlaybackFragment,
    private val channelId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playbackSpeedDecreaser = fragment.playbackSpeedDecreaser
        if (playbackSpeedDecreaser != null) {
            playbackSpeedDecreaser.setChannelId(channelId)
        }
        if (fragment.S()) {
            val playbackSpeedDecreaser2 = fragment.playbackSpeedDecreaser
            // The mode state is cast to ModeStateHolder; a value of another type makes the cast
            // throw ClassCastException.
            if (playbackSpeedDecreaser2 != null && (playbackSpeedDecreaser2.modeState as ModeStateHolder).value is TimeshiftMode) {
                val logTree = Log.tree
                logTree.tag("DECREASE_TAG")
                logTree.log("checkAvailabilityDecreaseSpeed liveModeController.switchToLive")
                val playbackSpeedDecreaser3 = fragment.playbackSpeedDecreaser
                if (playbackSpeedDecreaser3 != null) {
                    playbackSpeedDecreaser3.setMode(PlaybackMode.LIVE)
                }
            }
        }
    }
}
