/*
 * Returns a suspend loader that, when invoked, fetches the episode at a given offset within the
 * current season and rewrites the playback data for it. Season and episode numbers are clamped to
 * at least 1 first, and failures come back as results rather than thrown errors.
 */
package com.selletix.presentation.tv.core.xml.transferred.usecase.playback

import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.domain.exception.SeriesError
import kotlinx.coroutines.rx2.await

internal fun LoadNewEpisodeUseCase.loadNewEpisode(
    playbackData: PlaybackData?,
    offset: Int,
): suspend () -> NetworkResult<PlaybackData> = load@{
    // A null input yields the Exception variant, while the later failures use the Error variant.
    if (playbackData == null) {
        return@load NetworkResult.Exception(SeriesError.GeneralSeriesError(null))
    }
    // Season and episode numbers start at 1
    val normalized = playbackData.copy(
        vodAdditional = playbackData.vodAdditional?.let {
            it.copy(
                seasonNumber = it.seasonNumber.coerceAtLeast(1),
                episodeNumber = it.episodeNumber.coerceAtLeast(1),
            )
        }
    )
    val additional = normalized.vodAdditional
        ?: return@load NetworkResult.Error(SeriesError.GeneralSeriesError(null))
    // Asks for one item starting at offset, and a null seriesId is sent as an empty string.
    val episodes = assetSourceRepository
        .getTvShowSeason(normalized.seriesId ?: "", additional.seasonNumber, offset, 1)
        .await()
    val episode: TvEpisode = episodes.firstOrNull() ?: run {
        val current = normalized.vodAdditional
        val error: SeriesError =
            if (current != null && normalized.seasonsCount == current.seasonNumber) {
                SeriesError.GeneralSeriesError(null)
            } else {
                SeriesError.NextSeasonSeriesError(null)
            }
        return@load NetworkResult.Error(error)
    }
    val episodeId: String = episode.id
    val duration = episode.duration.toLong()
    val title = normalized.title
    // Replaces the position fields with the fetched episode's values, and isFirstEpisode holds
    // only for season 1 episode 1.
    val updatedAdditional = normalized.vodAdditional?.copy(
        seasonNumber = episode.seasonNumber,
        episodeNumber = episode.episodeNumber,
        lastLocation = episode.lastLocation,
        duration = episode.duration,
        isFirstEpisode = episode.seasonNumber == 1 && episode.episodeNumber == 1,
        hasNextEpisode = episodeNavigator.hasNextEpisode(
            normalized.seasonsCount,
            episode.seasonNumber,
            episode.episodeNumber,
            normalized.seriesId,
        ),
        episodeTitle = episode.name,
    )
    // A missing introEnd becomes 0.
    NetworkResult.Success(
        normalized.copy(
            assetId = episodeId,
            duration = duration,
            closingCreditsStart = episode.closingCreditsStart,
            title = title,
            vodAdditional = updatedAdditional,
            introEnd = episode.introEnd ?: 0,
            isPurchased = episode.isPurchased,
        )
    )
}
