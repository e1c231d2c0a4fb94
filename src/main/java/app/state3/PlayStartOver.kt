/*
 * Start-over playback action with default position -1 and autoPlay true; a random eventId keeps
 * otherwise equal instances distinct.
 */
package app.state3

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import java.util.UUID

data class PlayStartOver @JvmOverloads constructor(
    val data: ProgramUiModel,
    val position: Long = -1L,
    val autoPlay: Boolean = true,
    val eventId: UUID = UUID.randomUUID(),
) : PlaybackAction()
