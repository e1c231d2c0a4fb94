package com.selletix.presentation.tv.playback.ui.base.player

import android.view.View
import androidx.media3.exoplayer.util.DebugTextViewHelper
import timber.log.Timber
import tv.oneplusone.player.debug.panel.DebugPlayerView
import app.tvplatform.ViewUtils

/**
 * Toggles the debug player view overlay.
 *
 * When [show] is true: stops any active [DebugStatsMonitor], attaches
 * a new one to the current player, creates (or reveals) the [DebugPlayerView].
 * When false: hides the debug panel and stops its stats monitor.
 */
internal class DebugViewToggleHandler(private val fragment: AbstractPlaybackFragment<*, *>) : (Boolean) -> Any? {

    override fun invoke(show: Boolean): Any? {
        Timber.tag("PLAYER_DEBUG_VIEW")
        Timber.d("toggleDebugView: $show")
        Timber.tag("PLAYER_DEBUG_VIEW")
        Timber.d("ExoPlayer: ${fragment.exoPlayerController.player}")

        // The stats monitor and overlay are only touched when a player exists; without a player
        // only the debug view below changes.
        fragment.exoPlayerController.player?.let { player ->
            val debugTextView = fragment.binding.debugTextView

            fragment.binding.debugOverlay.setVisibility(
                if (show) View.VISIBLE else View.GONE
            )

            // The previous monitor is always stopped before it is replaced or cleared, so at most
            // one monitor is running.
            fragment.dialogHelper = if (show) {
                fragment.dialogHelper?.stop()
                DebugTextViewHelper(player, debugTextView).also { it.start() }
            } else {
                fragment.dialogHelper?.stop()
                null
            }
        }

        if (show) {
            val debugPlayerView = fragment.debugPlayerView
            // The stub is inflated only on first show; later shows only make the existing view
            // visible.
            if (debugPlayerView == null) {
                fragment.debugPlayerView = fragment.binding.debugPlayerViewStub.inflate() as DebugPlayerView
            } else {
                ViewUtils.setVisible(debugPlayerView, true)
            }
            // The returned value is the debug view when shown and null when hidden.
            return fragment.debugPlayerView
        }
        fragment.debugPlayerView?.let { ViewUtils.setVisible(it, false) }
        return null
    }
}
