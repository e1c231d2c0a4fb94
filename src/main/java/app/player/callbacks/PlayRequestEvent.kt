/*
 * Event carrying a playable item and whether playback starts automatically.
 */
package app.player.callbacks

import com.ixdezo.android.domain.model.play.PlayableInfo
import app.state3.ListenerBase

class PlayRequestEvent(val info: PlayableInfo, val autoPlay: Boolean) : ListenerBase()
