package playback

import androidx.media3.exoplayer.ExoPlayer

/**
 * Takes over seeks of a wrapped player.
 */
interface SeekController {

    fun seekTo(player: ExoPlayer, mediaItemIndex: Int, positionMs: Long)
}
