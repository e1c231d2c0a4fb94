/*
 * Handles a loaded season's episodes: records their count, stores the list in the details state's
 * season map, shows them and saves them for the season id on the IO dispatcher. An empty list
 * changes nothing.
 */
package com.ixdezo.tv.ui.details.assetDetails

import androidx.lifecycle.viewModelScope
import com.lordeLio.dto.assets.TvEpisode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EpisodesLoadedHandler(
    private val viewModel: AssetDetailsViewModel,
    private val season: Int,
    private val seasonId: String,
) : Function1<List<TvEpisode>, Unit> {

    override fun invoke(episodeList: List<TvEpisode>) {
        if (episodeList.isNotEmpty()) {
            val episodesCount = episodeList.size
            viewModel.seasonGridBuilder.setSeasonProgress(season, episodesCount)
            // Copies the map so the state gets a new one; put replaces any earlier list for that
            // season.
            val seriesMap = viewModel.detailsStateFlow.value.seriesMap.toMutableMap().apply {
                put(season, episodeList)
            }
            viewModel.detailsState.update {
                it.copy(seriesMap = seriesMap)
            }
            // Position is kept only when the loaded season is the asset's season number.
            viewModel.detailsStateFlow.value.selsaLixWrapper.selsaLix
                .let { vod ->
                    viewModel.showEpisodes(
                        episodeNumber = vod.lastViewed.episodeNumber,
                        episodes = episodeList,
                        keepPosition = vod.seasonNumber == season,
                    )
                }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                save(viewModel, episodeList, seasonId)
            }
        }
    }
}
