/*
 * Loads one episode of a series and turns it into updated PlaybackData. The input's season and
 * episode numbers are clamped to at least 1, and a season page is fetched from the asset
 * repository and awaited. The first episode in that page replaces the asset id, duration, credits,
 * intro and purchase state, while its season, episode, position and first/last flags go into a
 * copied VodAdditional. Failures come back as NetworkResult values: Exception for null input,
 * Error for a missing VodAdditional or an empty page.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.EpisodeLastCheck
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.exception.SeriesError
import com.brimetec.data.asset.AssetSourceRepository
import episodeloading.Dependencies
import kotlinx.coroutines.rx2.await

internal suspend fun loadNewEpisodeInvoke2(
    data: PlaybackData?,
    dependencies: Dependencies,
    pendingIndex: Int,
): NetworkResult<PlaybackData> {
    if (data == null) {
        val e = SeriesError.GeneralSeriesError(null)
        return NetworkResult.Exception(e)
    }
    val additional2 = data.vodAdditional
    // season and episode numbers start at 1
    val additional3: VodAdditional? = if (additional2 != null) {
        val i6 = additional2.seasonNumber
        // Example: seasonNumber 0 and episodeNumber 3 become season 1, episode 3. Negative values
        // also become 1.
        val i7 = if (i6 < 1) 1 else i6
        val i8 = additional2.episodeNumber
        val i9 = if (i8 < 1) 1 else i8
        additional2.copy(
            seasonNumber = i7,
            episodeNumber = i9,
        )
    } else {
        null
    }
    val withAdditional = data.copy(vodAdditional = additional3)
    // This is null only when the input had no VodAdditional, and that case ends here as Error, not
    // Exception.
    val additional4 = withAdditional.vodAdditional
        ?: return NetworkResult.Error(SeriesError.GeneralSeriesError(null))
    val repository = dependencies.assetSourceRepository as AssetSourceRepository
    val tvShowSeason = repository.getTvShowSeason(
        withAdditional.parentAssetId ?: "",
        additional4.seasonNumber,
        pendingIndex,
        1,
    )
    val list: List<TvEpisode> = tvShowSeason.await()
    // Only the first item of the page is used. On an empty page, the last season gives
    // GeneralSeriesError and any other season gives NextSeasonSeriesError. For example, lastSeason
    // 3 with season 2 yields NextSeasonSeriesError.
    val episode: TvEpisode = list.firstOrNull()
        ?: return NetworkResult.Error(
                    if (withAdditional.lastSeason == additional4.seasonNumber) {
                        SeriesError.GeneralSeriesError(null)
                    } else {
                        SeriesError.NextSeasonSeriesError(null)
                    }
                )
    val episodeId = episode.id
    val duration = episode.duration
    val name = withAdditional.name
    val seasonNumber = episode.seasonNumber
    val episodeNumber = episode.episodeNumber
    val lastLocation = episode.lastLocation
    // isFirst looks at the loaded episode's numbers, not the requested ones. isLast is decided by
    // EpisodeLastCheck from the show's last season and parent id.
    val isFirst = seasonNumber == 1 && episodeNumber == 1
    val lastCheck = dependencies.lastEpisodeCheck as EpisodeLastCheck
    val isLast = lastCheck.checkIsLastEpisode(
        withAdditional.lastSeason,
        seasonNumber,
        episodeNumber,
        withAdditional.parentAssetId,
    )
    val additional = additional4.copy(
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        lastLocationSec = lastLocation,
        duration = duration,
        isFirstEpisode = isFirst,
        isLastEpisode = isLast,
        episodeName = episode.name,
    )
    val closingCreditsStart = episode.closingCreditsStart
    val introEnd = episode.introEnd
    // name is kept from the input data, while the episode's own name goes to episodeName. A null
    // introEnd becomes 0, and duration is widened to Long.
    return NetworkResult.Success(withAdditional.copy(
            assetId = episodeId,
            duration = duration.toLong(),
            closingCreditsStartSec = closingCreditsStart,
            name = name,
            vodAdditional = additional,
            introEndSec = introEnd ?: 0,
            isPurchased = episode.isPurchased()
        ))
}
