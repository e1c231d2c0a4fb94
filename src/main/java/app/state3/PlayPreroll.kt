/*
 * Playback action for a preroll, whose playable info may be null.
 */
package app.state3

import com.ixdezo.android.domain.model.play.PlayableInfo

data class PlayPreroll(
    val info: PlayableInfo?,
    val isMenuVisible: Boolean
) : PlaybackAction()
