package com.selletix.presentation.tv.playback.ui.base.player

import android.view.View
import com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueFragment
import com.selletix.presentation.tv.playback.ui.vod.subtitle.SubtitleViewPosition
import controls.DefaultControlState
import sz.ControlGlueEvent
import sz.ControlGlueShownEvent
import sz.ControlGlueVisibilityEvent
import sz.SourceChangedEvent
import app.tvplatform.ViewUtils

/**
 * Routes [ControlGlueEvent] emissions from the playback control glue fragment
 * to the appropriate overlay show/hide logic.
 *
 * On [ControlGlueVisibilityEvent]: hides the control overlay, restores
 * subtitle position to bottom, returns focus to the root layout when the
 * overlay held it or nothing else is focused, and re-applies the default
 * control state for an active live glue.
 *
 * On [SourceChangedEvent] / [ControlGlueShownEvent]: shows the control overlay
 * with subtitle position at top.
 */
internal class ControlGlueEventHandler(private val fragment: AbstractPlaybackFragment<*, *>) : (ControlGlueEvent) -> Unit {

    override fun invoke(event: ControlGlueEvent) {
        // The fragment is notified of every event before any overlay work, including events that
        // change nothing below.
        fragment.onGlueStateChanged(event)

        when (event) {
            is ControlGlueVisibilityEvent -> {
                // Hiding only runs while the container is visible, so a repeated visibility event
                // is a no-op.
                if (fragment.binding.controlsContainer.visibility == View.VISIBLE) {
                    fragment.setPlayerControlsVisible(false)
                    fragment.binding.controlsContainer.visibility = View.INVISIBLE
                    fragment.refreshControlsVisibility()
                    fragment.applySubtitlePosition(SubtitleViewPosition.BOTTOM)

                    // If neither the container nor anything else holds focus, the root layout
                    // takes focus so remote key presses still have a target.
                    if (!fragment.binding.controlsContainer.hasFocus()) {
                        if (fragment.activity?.currentFocus == null) {
                            fragment.binding.rootLayout.apply {
                                isFocusableInTouchMode = true
                                requestFocus()
                            }
                        }
                    } else {
                        // The container held focus but is now invisible, so focus is moved to the
                        // root layout.
                        fragment.binding.rootLayout.apply {
                            isFocusableInTouchMode = true
                            requestFocus()
                        }
                    }

                    // The default control state is only re-applied for glues other than the VOD
                    // glue, while content is not hidden and the glue's live state is active.
                    if (fragment.controlGlueFragment !is VideoPlaybackControlGlueFragment &&
                        !fragment.isContentHidden
                    ) {
                        val cgf = fragment.controlGlueFragment
                        if (cgf != null && cgf.isLiveStateActive) {
                            fragment.applyControlState(DefaultControlState, isClient = true, isServer = false)
                        }
                    }
                }
            }

            is SourceChangedEvent, ControlGlueShownEvent -> {
                // Showing only runs when the container is not already visible, so repeated shown
                // or source events do not move subtitles again or re-run the completion hook.
                if (fragment.binding.controlsContainer.visibility != View.VISIBLE) {
                    ViewUtils.show(fragment.binding.controlsContainer)
                    fragment.applySubtitlePosition(SubtitleViewPosition.TOP)
                    fragment.onPlaybackCompleted()
                }
            }
        }
    }
}
