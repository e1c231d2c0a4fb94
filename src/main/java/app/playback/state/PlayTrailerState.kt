/*
 * Immutable trailer playback settings: URL, play state, start position defaulting to 0, and
 * forced-play and quality flags.
 */
package app.playback.state

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState

data class PlayTrailerState(
    val trailerUrl: String,
    val playState: TrailerPlayState,
    val position: Long = 0,
    val isForcePlay: Boolean = false,
    val isGoodQuality: Boolean = true
)
