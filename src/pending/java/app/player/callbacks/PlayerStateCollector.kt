/*
 * Applies each collected boolean to the player screen according to kind: kind 0 stops
 * play-when-ready and later resumes, and any other kind attaches or detaches the screen's event
 * logger.
 */
package app.player.callbacks

import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import app.util.graphics.PlayerManifest
import app.player2.ExoPlayerWrapper

class PlayerStateCollector(val player: AbstractPlaybackFragment<*, *>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val hasAudio = value as Boolean
                if (hasAudio) {
                    val exoPlayer = player.exoPlayerController.currentPlayer()
                    val wasPlaying = exoPlayer?.let {
                        (it as ExoPlayerWrapper).delegate.isPlaying()
                    } ?: false
                    // Records whether playback was running before play-when-ready is cleared, so
                    // that only an interrupted playback is resumed later; with no current player
                    // this counts as not playing.
                    player.playbackReady = wasPlaying
                    player.exoPlayerController.currentPlayer()?.let {
                        PlayerManifest.setPlayWhenReady(it, false)
                    }
                } else if (player.playbackReady) {
                    player.playbackReady = false
                    player.exoPlayerController.resume()
                }
            }
            else -> {
                val enabled = value as Boolean
                try {
                    if (enabled) {
                        player.exoPlayerController.currentPlayer()?.let {
                            (it as ExoPlayerWrapper).attachLogger(player.playerEventLogger)
                        }
                    } else {
                        player.exoPlayerController.currentPlayer()?.let {
                            (it as ExoPlayerWrapper).detachLogger(player.playerEventLogger)
                        }
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                }
            }
        }
    }
}
