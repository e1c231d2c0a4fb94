/*
 * Turns the track groups of renderer index 1 into a flat list of ExoAudioTrack entries, marking
 * which ones count as selected from an optional selection override.
 */
package app.empty

import languages.toLanguageName
import timber.log.Timber
import app.media.item.ExoAudioTrack
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import tv.oneplusone.player.core.model.AudioTrackType

internal class SubtitleTrackMapper {
    companion object {
        /**
         * Returns an empty list when the mapped info is missing or has no groups. Each entry's
         * index is its position inside its own group, so indices restart at 0 for every group; two
         * groups of two tracks give indices 0, 1, 0, 1.
         */
        fun createSubtitleTracks(
            mappedTrackInfo: MappedTrackInfo?,
            override: SelectionOverride?
        ): List<ExoAudioTrack> {
            val trackGroupArray = mappedTrackInfo?.getTrackGroups(1)
            if (trackGroupArray == null) {
                Timber.w("mapped track info is null when user select new subtitle")
                return emptyList()
            }
            if (trackGroupArray.length <= 0) {
                Timber.w("no group at index 0")
                return emptyList()
            }

            val tracks = mutableListOf<ExoAudioTrack>()
            for (index in 0 until trackGroupArray.length) {
                val audioGroup = trackGroupArray[index]
                List(audioGroup.length) { trackIndex ->
                    val format = audioGroup.getFormat(trackIndex)
                    // With an override of groupIndex 1 and tracks [0], only group 1 track 0 is
                    // selected; a missing language gives an empty id and name.
                    ExoAudioTrack(
                        index = trackIndex,
                        languageId = format.language.orEmpty(),
                        name = format.language.orEmpty().toLanguageName(),
                        type = AudioTrackType.HLS,
                        // Without an override only the first track of the first group is selected
                        isSelected = if (override != null) override.groupIndex == index && trackIndex in override.tracks else index == 0 && trackIndex == 0,
                    )
                }.also(tracks::addAll)
            }
            return tracks
        }
    }
}
