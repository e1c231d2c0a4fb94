/*
 * Playback action that plays a program in catch-up mode.
 */
package app.state3

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel

data class PlayCatchUp(
    val data: ProgramUiModel,
) : PlaybackAction()
