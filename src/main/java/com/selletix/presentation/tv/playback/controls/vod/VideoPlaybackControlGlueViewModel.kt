/*
 * Holds the VOD-specific decisions for the control overlay: whether the favourites button is
 * offered and whether playback is still inside the intro. Both intro checks read the intro end
 * from the holder's current value, in seconds, and compare it with a position in milliseconds.
 */
package com.selletix.presentation.tv.playback.controls.vod

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import glue.DefaultFocus as DefaultState
import javax.inject.Inject
import remote.RemotePlaybackControlButtonTypeClickHolder
import playback.state.PlaybackDataHolder

@HiltViewModel
class VideoPlaybackControlGlueViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analyticsManager: AnalyticsManager,
    remotePlaybackControlButtonTypeClickHolder: RemotePlaybackControlButtonTypeClickHolder,
    private val vodPlayerInfoHolder: PlaybackDataHolder,
    val controlGlueTimerManager: ControlGlueTimerManager
) : ControlGlueViewModel(analyticsManager, remotePlaybackControlButtonTypeClickHolder) {

    /**
     * Defaults to true when the key is absent.
     */
    val showFavoriteButton = savedStateHandle.get<Boolean>("KEY_BUNDLE_NEED_FAVORITE_BUTTON") ?: true

    /**
     * An intro end of 0, or no playback value, means there is no intro, so this is false.
     */
    fun isBeforeIntroEnd(position: Long): Boolean {
        val introEnd = vodPlayerInfoHolder.playbackFlow.value?.introEnd ?: 0
        return introEnd != 0 && position < introEnd * 1_000L
    }

    /**
     * With an intro end of 90, a position of 95000 restarts the timer and 100000 does not; with no
     * intro the window is the first 10000 ms of playback.
     */
    fun resetTimerIfThereIsAControlWithFocus(position: Long) {
        val timerManager = controlGlueTimerManager
        if (!isBeforeIntroEnd(position)) {
            val introEnd = vodPlayerInfoHolder.playbackFlow.value?.introEnd ?: 0
            // Only within the first 10 seconds after the intro has ended
            if (position < introEnd * 1_000L + 10_000) {
                // Only the default target is restarted, so a timer aimed at another target is left
                // running.
                val isDefaultState = timerManager.currentTarget == DefaultState
                if (timerManager.isActive && isDefaultState) {
                    timerManager.restartTimer(true)
                }
            }
        }
    }
}
