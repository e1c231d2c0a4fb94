package glue

import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment

/**
 * The control glue's state holder: the player adapter reports its state changes here, and they
 * reach the control glue fragment given as [target] (the adapter also reads [target] for the
 * duration refresh and the controls-ready call).
 */
class AuthRepository(@JvmField val target: Any, @JvmField val kind: Int) {

    /** The adapter that made this presenter for its holder (the banner rows' kind 15). */
    val owner: Any get() = target

    /** The glue shows the player's current playing state on its controls. */
    fun onStateChanged() {
        val glue = target as AbstractControlGlueFragment<*>
        glue.setPlayingState(glue.isPlaying())
    }

    /**
     * A tick of the adapter's progress loop: the seek bar and the time label move to the player's
     * position ([showControlsAtPosition] is handed to the seek controller).
     */
    fun onProgressTick(showControlsAtPosition: Boolean) {
        val glue = target as AbstractControlGlueFragment<*>
        val controller = glue.getControlGlueManagers().seekController as app.playback.live.SeekInLiveController
        controller.updatePosition(showControlsAtPosition, glue.getPlaybackPosition())
    }

    /** After each tick the glue takes a changed media duration (a growing live window) over. */
    fun onProgressChanged() {
        AbstractControlGlueFragment.refreshDuration(target as AbstractControlGlueFragment<*>)
    }
}
