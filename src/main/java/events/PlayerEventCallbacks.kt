package events

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.media.item.ExoPlayableInfo
import app.tv.player.PlayerEventListener

/**
 * What the playback controller offers its player listener and plugins: the listener attached to
 * the player, stream selection and start, stop, and the current playable info.
 */
interface PlayerEventCallbacks {
    val eventsListener: PlayerEventListener

    fun getCurrentPositionSeconds(): Int

    fun getPlaybackComponents(): DefaultTrackSelector

    fun selectStream(playableInfo: ExoPlayableInfo)

    fun processStreamUrl(url: String, playableInfo: ExoPlayableInfo)

    fun stop2()

    fun updatePlayableInfo(playableInfo: ExoPlayableInfo)
}
