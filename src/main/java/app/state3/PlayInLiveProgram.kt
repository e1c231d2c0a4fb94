/*
 * Playback action that plays a program live from its UI model.
 */
package app.state3

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel

data class PlayInLiveProgram(
    val data: ProgramUiModel,
) : PlaybackAction()
