/*
 * Reads the current playback speed from the host's player, returning null when the controller has
 * no player or no playback parameters.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import androidx.media3.exoplayer.ExoPlayer
import player.controller.PlaybackController
import wg.GridWidgetContract
import app.player2.ExoPlayerWrapper

/**
 * Lambda used inside "providePlayerSpeedSpeedInSpeedList".
 */
private class LivePlaybackFragmentProvidePlayerSpeedSpeedInSpeedListPlayerSpeed1(
    private val playerHost: GridWidgetContract
) {
    operator fun invoke(): Any? {
        // Both casts are unchecked, so a controller or player of another type throws
        // ClassCastException.
        val player: ExoPlayer = (playerHost.playerController as PlaybackController)
            .player2 ?: return null
        return (player as ExoPlayerWrapper)
            .playbackParameters2
            ?.speed
    }
}
