package com.selletix.presentation.tv.core.xml.transferred.usecase.playback

import com.lordeLio.network.handle_api.NetworkResult
import app.state3.CountOfSeriesModel as CountOfSeries
import app.state3.StateHolder as SeasonEpisodesCount
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetEpisodesPositionsUseCase @Inject constructor(
    private val episodesUseCase: GetEpisodesUseCase,
    private val lastEpisodeState: SeasonEpisodesCount,
) {
    suspend fun isLastEpisode(
        currentSeason: Int,
        seasonNumber: Int,
        episodeCount: Int,
        showId: String?,
    ): Boolean = withContext(Dispatchers.IO) {
        // An earlier season than the current one is never treated as the last episode.
        if (seasonNumber < currentSeason) return@withContext false
        // The cached count is used only when it belongs to this same show and season, skipping the
        // network call.
        if (lastEpisodeState.state != CountOfSeries.EMPTY && lastEpisodeState.state.assetId == showId &&
            lastEpisodeState.state.seasonNumber == seasonNumber
        ) {
            return@withContext lastEpisodeState.state.seriesCount == episodeCount
        }
        // A null showId cannot be fetched and yields false.
        val episodes = showId?.let { episodesUseCase(it, seasonNumber) } ?: return@withContext false
        when (episodes) {
            is NetworkResult.Success -> {
                val episodesCount = CountOfSeries(showId, (episodes.data as List<*>).size, seasonNumber)
                // The cache is written only when the show or season differs from the cached one.
                if (showId != lastEpisodeState.state.assetId || seasonNumber != lastEpisodeState.state.seasonNumber) {
                    lastEpisodeState.state = episodesCount
                }
                // True when the season holds exactly episodeCount episodes, e.g. 10 fetched and
                // episodeCount 10.
                return@withContext (episodes.data as List<*>).size == episodeCount
            }
            else -> return@withContext false
        }
    }
}
