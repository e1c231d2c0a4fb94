/*
 * Loads the last episode of the season before the current one and passes it to playback, with the
 * loading flag set meanwhile. Any failure emits a pending event instead.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional

suspend fun VodPlaybackVideoViewModel.getLastEpisodeOfPreviousSeason(
    playbackData: PlaybackData,
    vodAdditional: com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
) {
    setLoading(true)
    // Asks for the previous season's episodes by taking the current season number minus one, under
    // the parent asset id.
    when (
        val res =
            getEpisodesUseCase(
                playbackData.parentAssetId ?: "",
                vodAdditional.seasonNumber - 1
            )
    ) {
        is NetworkResult.Success -> {
            // Each step runs inside runCatching, so a failed cast, an empty list (where last()
            // throws), or a mapping or handling error all end in onFailure.
            runCatching {
                (res.data as List<TvEpisode>).last()
            }.mapCatching {
                mapTvEpisodeToPlayback(it)
            }.mapCatching {
                handlePlaybackData(it)
            }.onFailure {
                pendingEvents.emit(Unit)
            }
        }

        else -> {
            pendingEvents.emit(Unit)
        }
    }
    setLoading(false)
}
