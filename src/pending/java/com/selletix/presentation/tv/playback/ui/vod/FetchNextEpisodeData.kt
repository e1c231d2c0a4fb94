/*
 * Runs on Dispatchers.IO to find the episode after the current one, then posts a
 * ShowNextSeriesView event on Dispatchers.Main. A successful lookup is matched against the cached
 * episodes by season and episode number. A NextSeasonSeriesError instead loads the next season's
 * episode info, within maxSeasonLookahead. All other errors are ignored.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.domain.exception.SeriesError
import com.ixdezo.android.domain.model.asset.Asset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.player.callbacks.ShowNextSeriesView

internal suspend fun VodPlaybackVideoViewModel.fetchNextEpisodeData(
    playbackData: PlaybackData?,
    nextEpisodePlaybackDataKey: Int
) {
    withContext(Dispatchers.IO) {
        // Anything that is not an episode, or has no parent id, has no series to continue, so
        // nothing is posted.
        if (playbackData == null ||
            playbackData.assetType != Asset.AssetType.EPISODE ||
            playbackData.parentAssetId == null
        ) {
            return@withContext
        }
        val result = newEpisodeDependencies(playbackData, nextEpisodePlaybackDataKey)
        when (result) {
            is NetworkResult.Success -> {
                val cachedEpisodes =
                    episodeCache.data.episodesBySeason[result.data.vodAdditional?.seasonNumber]

                // If that season is not cached, or no episode number matches, nothing is posted.
                val episode =
                    cachedEpisodes?.firstOrNull {
                        it.episodeNumber == result.data.vodAdditional?.episodeNumber
                    }

                episode?.let {
                    withContext(Dispatchers.Main) {
                        nextSeriesEvents.post(
                            ShowNextSeriesView(
                                it,
                            ),
                        )
                    }
                }
            }

            is NetworkResult.Error -> {
                when (result.failure) {
                    // The episodes of the next season have to be loaded first.
                    is SeriesError.NextSeasonSeriesError -> {
                        // Without season info, the next season defaults to 1. For example, season
                        // 3 gives 4.
                        val nextSeason = (playbackData.vodAdditional?.seasonNumber?.plus(1) ?: 1)

                        // Returns when the next season is more than 1 + maxSeasonLookahead. With a
                        // lookahead of 2, season 4 returns early while season 3 goes on.
                        if ((nextSeason - maxSeasonLookahead) > 1) {
                            return@withContext
                        }

                        loadEpisodeInfoForNextSeason(
                            data = playbackData,
                            nextSeason = nextSeason,
                        )?.let {
                            withContext(Dispatchers.Main) {
                                nextSeriesEvents.post(
                                    ShowNextSeriesView(it),
                                )
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
