package playersettings

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import app.media.item.ExoPlayableInfo

/**
 * What the player settings are built from: the playing item, its speed, the mapped tracks and the
 * track override chosen per renderer index.
 */
data class SettingsInput(
    val playableInfo: ExoPlayableInfo?,
    val speed: Float?,
    val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
    val trackSelectionMap: Map<Int, DefaultTrackSelector.SelectionOverride?>
)
