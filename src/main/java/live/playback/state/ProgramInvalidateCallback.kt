package live.playback.state

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.playback.controls.live.model.LiveState

/**
 * Told by [LiveStateHandler] when the live program being played reaches its end, once for each
 * program and state; the live playback screen then plays the next program.
 */
interface ProgramInvalidateCallback {
    fun onPlayCompleted(program: ProgramUiModel, state: LiveState)
}
