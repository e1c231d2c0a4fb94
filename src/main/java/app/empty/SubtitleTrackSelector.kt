/*
 * Reads the track groups at renderer index 2 and turns WebVTT formats into ExoSubtitle entries; a
 * companion helper disables or enables a renderer by rebuilding the selector parameters.
 */
package app.empty

import androidx.media3.common.Format
import app.device3.DeviceEnvironment
import timber.log.Timber
import app.media.item.ExoSubtitle
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector as TrackSelector

class SubtitleTrackSelector(
    val trackSelector: DeviceEnvironment?,
    val subtitleTrackSelectorHelper: EmptyMarker,
) {
    fun buildSubtitleTracks(
        mappedTrackInfo: MappedTrackInfo?,
    ): List<ExoSubtitle> {
        val trackGroupArray = mappedTrackInfo?.getTrackGroups(2)
        // Only formats whose sampleMimeType is exactly text/vtt are gathered, across all groups in
        // order; missing mapped info yields no tracks.
        val allSubtitleTracks: List<Format> = if (trackGroupArray != null) {
            val vttFormats = mutableListOf<Format>()
            for (groupIndex in 0 until trackGroupArray.length) {
                val trackGroup = trackGroupArray[groupIndex]
                for (trackIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(trackIndex)
                    if (format.sampleMimeType == "text/vtt") {
                        vttFormats.add(format)
                    }
                }
            }
            vttFormats
        } else {
            Timber.w("mapped track info is null when user select new subtitle")
            emptyList()
        }

        // Formats lacking an id, label or language are dropped, which makes the non-null
        // assertions below hold; the last ExoSubtitle argument is always an empty string.
        return allSubtitleTracks
            .filter { it.id != null && it.language != null && it.label != null }
            .map { format ->
                ExoSubtitle(format.id!!, format.label!!, format.language!!, "")
            }
    }

    companion object {
        /**
         * Starts from the selector's current parameters, so only this renderer's disabled flag and
         * overrides change before the new set is applied.
         */
        fun setTrackDisabled(rendererIndex: Int, trackSelector: TrackSelector, isDisabled: Boolean) {
            val builder = trackSelector.buildUponParameters()
                .setRendererDisabled(rendererIndex, isDisabled)

            // Drop overrides still kept for this renderer
            // Removing the override keeps an old selection from coming back when the renderer
            // is enabled again.
            builder.clearSelectionOverrides(rendererIndex)

            trackSelector.setParameters(builder.build())
        }
    }
}
