/*
 * Decides on each player progress report whether to save the position, then sends the write by
 * asset type to the movie repository or the episode use case. The throttle state is the model's
 * lastPlaybackPosition, which this code fills with the wall-clock time of the last accepted write
 * and shares across calls.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import player.PlayerProgress

/**
 * Saves the playback position of movies and episodes. Writes happen at most
 * once per 5 seconds, unless the player reports a status from
 * [VodPlaybackVideoViewModel.TERMINAL_PLAYER_STATUSES]; buffering is ignored.
 */
private class AssetDbProgressUpdater(
    private val model: VodPlaybackVideoViewModel,
    private val progress: PlayerProgress,
    private val playbackData: PlaybackData
) {
    suspend fun run() {
        val playerStatus = progress.status
        val shouldSendProgressEvent = playerStatus != LastLocationPlayerStatus.BUFFERING &&
            run {
                val currentMillis = System.currentTimeMillis()
                val playerSentTerminatingStatus =
                    playerStatus in VodPlaybackVideoViewModel.TERMINAL_PLAYER_STATUSES
                // Example: if the last write was at 10_000 ms, a report at 14_999 gives 4_999 and
                // is skipped, while a report at 15_000 passes.
                val hasPassSendEventPeriod =
                    currentMillis - model.lastPlaybackPosition >= 5_000L
                (playerSentTerminatingStatus || hasPassSendEventPeriod).also {
                    // The timestamp moves only when a write is accepted, so skipped reports do not
                    // extend the wait. A terminal status also resets it.
                    if (it) {
                        model.lastPlaybackPosition = currentMillis
                    }
                }
            }
        if (!shouldSendProgressEvent) return

        // The Long position is narrowed to Int for both storage calls.
        val position = progress.position.toInt()
        // Other asset types pass through the same throttle and update the timestamp, but nothing
        // is stored.
        when (playbackData.assetType) {
            Asset.AssetType.MOVIE -> model.movieUseCase.repository.saveMovieProgress(
                movieId = playbackData.assetId,
                progress = position
            )

            // Season, episode and duration are null when the playback data has no VOD details.
            Asset.AssetType.EPISODE -> model.episodeUseCase.updateEpisodeProgress(
                episodeId = playbackData.assetId,
                progress = position,
                seriesId = playbackData.parentId,
                season = playbackData.vodAdditional?.seasonNumber,
                episode = playbackData.vodAdditional?.episodeNumber,
                duration = playbackData.vodAdditional?.duration
            )

            else -> {}
        }
    }
}
