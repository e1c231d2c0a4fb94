package seekstate

import app.playback.controls.HideControlsTimer as SeekStateProvider

/**
 * The seek state of the control glue that is started: set in its onStart, cleared in its onStop
 * unless another glue has registered its own meanwhile.
 */
object SeekStateRegistry {
    var seekStateProvider: SeekStateProvider? = null
}
