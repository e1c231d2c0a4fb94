package com.selletix.presentation.tv.core.xml.transferred.base.player

import androidx.media3.common.Player

/**
 * The adapter's player listener: each change of the playback state or of play-when-ready has the
 * adapter report its state to the control glue.
 */
class PlaybackStateListener(private val adapter: MediaPlayerAdapter) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        adapter.updatePlaybackState()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        adapter.updatePlaybackState()
    }
}
