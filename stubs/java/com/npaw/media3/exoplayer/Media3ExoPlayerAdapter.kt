// Stand-in for the NPAW SDK's Media3 player adapter (SDK not served here): turns ExoPlayer callbacks into view events.
package com.npaw.media3.exoplayer

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.npaw.analytics.video.PlayerAdapter

// Takes any Media3 Player, so an ExoPlayer or a wrapper of one fits.
class Media3ExoPlayerAdapter(context: Context, private val player: Player) : PlayerAdapter() {
    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> fireBufferBegin()
                Player.STATE_READY -> fireBufferEnd()
                Player.STATE_ENDED -> fireStop()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                fireStart()
                fireJoin()
                fireResume()
            } else if (player.playbackState == Player.STATE_READY && !player.playWhenReady) {
                firePause()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            fireError(error.errorCodeName, error.message)
        }
    }

    init {
        player.addListener(listener)
    }

    override fun getPlayhead(): Double = player.currentPosition / 1000.0

    override fun dispose() {
        player.removeListener(listener)
    }
}
