/*
 * Immutable snapshot of the current playable item, playback speed, mapped track info and selection
 * overrides.
 */
package app.playback.settings

import app.media.item.ExoPlayableInfo
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo

data class CurrentPlaybackData(
    val currentPlayableInfo: ExoPlayableInfo?,
    val currentPlaybackSpeed: Float?,
    val currentMappedTrackInfo: MappedTrackInfo?,
    val selectionOverrides: Map<*, *>
)
