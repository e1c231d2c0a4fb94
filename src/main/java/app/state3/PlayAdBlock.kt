/*
 * Playback action playing an ad block for a program; showControls defaults to false.
 */
package app.state3

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.ixdezo.android.domain.model.play.PlayableInfo

data class PlayAdBlock(
    val info: PlayableInfo,
    val showControls: Boolean = false,
    val program: ProgramUiModel,
) : PlaybackAction()
