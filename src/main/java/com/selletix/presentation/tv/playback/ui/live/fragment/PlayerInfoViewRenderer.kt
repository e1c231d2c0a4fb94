package com.selletix.presentation.tv.playback.ui.live.fragment

import android.content.Context
import androidx.media3.ui.PlayerView
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent

/**
 * Shows the player's information stub (the error stub) as the player view's message, and takes it
 * away again when playback goes on or the screen closes.
 */
class PlayerInfoViewRenderer {
    private var playerView: PlayerView? = null

    fun show(context: Context, playerView: PlayerView, event: PlayActionEvent) {
        this.playerView = playerView
        val message = when (event) {
            is PlayActionEvent.ShowErrorStub -> context.getString(R.string.error_video_not_available_title)
            else -> context.getString(R.string.error_unknown)
        }
        playerView.setCustomErrorMessage(message)
    }

    fun clear() {
        playerView?.setCustomErrorMessage(null)
        playerView = null
    }
}
