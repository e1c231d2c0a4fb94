/*
 * Wraps a TV show's season row and episode row, each with a mutable flag that marks whether that
 * row should be refreshed.
 */
package app.grid.info

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview

data class TvShowWrapper(
        val seasonListAdapterItem: SeasonRowPreview,
        var updateSeason: Boolean,
        val episodeListAdapterItem: EpisodeRowPreview,
        var updateEpisodes: Boolean
) {
    companion object {
        /**
         * A single starting value created with the companion: both rows are empty with index 0
         * selected, and both update flags are false.
         */
        val DEFAULT = TvShowWrapper(
                SeasonRowPreview(emptyList(), 0).apply {
                    seasonList = emptyList()
                    selectedSeason = 0
                },
                false,
                EpisodeRowPreview(emptyList(), 0).apply {
                    episodeList = emptyList()
                    selectedEpisode = 0
                },
                false
        )
    }
}
