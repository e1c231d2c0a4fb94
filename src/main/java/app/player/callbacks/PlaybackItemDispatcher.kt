package app.player.callbacks

import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import controlactions.ControlAction

class PlaybackItemDispatcher(val player: AbstractPlaybackFragment<*, *>) {

    // A control button's action goes to the player screen's control handler.
    fun onAction(action: ControlAction) {
        player.handleControlAction(action)
    }
}
