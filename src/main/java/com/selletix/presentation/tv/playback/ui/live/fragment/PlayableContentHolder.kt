package com.selletix.presentation.tv.playback.ui.live.fragment

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel

/** What the live screen last played: the channel, its program (if any) and the position in seconds. */
data class PlayableContent(
    val channel: LiveChannel,
    val program: ProgramUiModel?,
    val positionSeconds: Long,
)

/**
 * Keeps the content the live view model last played, so that the activity can rebuild playback
 * from it on return from the background; [isRestored] marks that this has been done.
 */
class PlayableContentHolder(private val viewModel: LivePlaybackViewModel) {
    var playableContent: PlayableContent? = null
    var isRestored: Boolean = false

    /** The view model that plays the content again. */
    fun playbackController(): LivePlaybackViewModel = viewModel
}
