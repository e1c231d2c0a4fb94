/*
 * Starts VOD playback from the details screen. It raises the loading flag and reads the current
 * details. It then builds playback data through PlaybackDataFactory, with a VodAdditional from
 * vodAdditional. Both that data and a fresh VodPlayerInfo are stored in vodPlayerInfoHolder before
 * PlayActionEvent.PlayAsset is emitted. The flag is cleared in finally, so an exception anywhere
 * still lowers it and then propagates to the caller.
 */
package com.ixdezo.tv.ui.details.assetDetails

import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.LastViewed
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.asset.isEpisode
import com.ixdezo.android.domain.model.play.enums.StreamType
import timber.log.Timber
import app.asset2.toAssetType
import media.VodPlayerInfo
import media.vodPlayerInfo
import app.playback.factory.PlaybackDataFactory

internal suspend fun AssetDetailsViewModel.requestPlayback(
    streamType: StreamType
) {
    // Raised before any read, so loading shows for the whole build, including the last-episode
    // lookup inside vodAdditional.
    detailsLoadingState.value = true
    try {
        // One snapshot of the details feeds the factory, while vodAdditional re-reads
        // detailsStateFlow itself for the last-episode lookup and the episode name.
        val details = detailsStateFlow.value.selsaLixWrapper.selsaLix
        val assetType = details.assetType.toAssetType()
        val seasonNumber = details.seasonNumber
        val episodeNumber = details.episodeNumber
        val creditTitle = details.closingCreditsStart
        val viewedAsset = details.lastViewed
        val audioLocalization = details.audioLocalization
        Timber.d("requestPlayback: $audioLocalization")

        // Arguments are positional, so their order must match the factory's parameters; the aspect
        // ratio is always NOT_DEFINED, and closingCreditsStart goes in both directly and inside
        // VodAdditional.
        val playbackData = PlaybackDataFactory.createPlaybackDataWithoutSource(
            viewedAsset.id,
            viewedAsset.externalId,
            details.providerName,
            assetType,
            details.name,
            details.plot,
            StreamAspectRatio.NOT_DEFINED,
            details.duration,
            creditTitle,
            vodAdditional(
                streamType = streamType,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                assetType = assetType,
                audioLocalization = audioLocalization.orEmpty(),
                lastViewedAsset = viewedAsset,
                lastLocation = details.lastLocation,
                lastAudioTrackId = details.lastAudioTrackId,
                duration = details.duration,
                closingCreditsStart = details.closingCreditsStart
            ),
            details.isFastForwardEnabled,
            details.isInWatchList,
            details.pinProtected,
            details.parentAssetId,
            details.parentalRating,
            details.genres,
            details.releaseDate,
            AssetDetailsViewModel.lastSeasonNumber(details),
            details.introEnd,
            details.isPurchased,
            details.isDrmRequired
        )

        // Read after the playback data is built; the player's playlist info takes the played asset's
        // id from this state.
        val state = detailsState.value
        vodPlayerInfoHolder.setPlaybackData(playbackData)
        // The start's player takes the asset from the playback data; its playlist info holds the
        // played asset's id, as the sport event details set it.
        vodPlayerInfoHolder.vodPlayerInfo = VodPlayerInfo(
            id = state.selsaLixWrapper.selsaLix.id,
            relatedVod = emptyList(),
            seriesMap = emptyMap(),
            seasons = emptyList()
        )

        // Emitted only after the holder is filled, so whatever handles the event reads this
        // asset's data.
        events.emit(PlayActionEvent.PlayAsset)
    } finally {
        // Cleared whether every step succeeds or one throws.
        detailsLoadingState.value = false
    }
}

/**
 * Packs series position, resume point and audio choice for the player.
 */
private suspend fun AssetDetailsViewModel.vodAdditional(
    streamType: StreamType,
    seasonNumber: Int,
    episodeNumber: Int,
    assetType: Asset.AssetType,
    audioLocalization: List<com.ixdezo.android.domain.model.asset.info.AudioLocalization>,
    lastViewedAsset: LastViewed,
    lastLocation: Int,
    lastAudioTrackId: String?,
    duration: Int,
    closingCreditsStart: Int
): VodAdditional {
    // The episode name is taken from seriesMap by season number, then from the first entry with
    // the matching episode number, and is null when either is missing; finished always starts
    // false.
    return VodAdditional(
        streamType = streamType,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        audioLocalizations = audioLocalization,
        lastLocationSec = if (assetType == Asset.AssetType.EPISODE) {
            // Episodes resume from the last-viewed record; for example, lastViewed.lastLocation
            // 300 and lastLocation 120 give 300.
            lastViewedAsset.lastLocation
        } else {
            // Any other asset type resumes from the details' own lastLocation.
            lastLocation
        },
        lastAudioTrackId = lastAudioTrackId,
        isFirstEpisode = assetType.isEpisode() &&
            seasonNumber == 1 &&
            episodeNumber == 1,
        isLastEpisode = if (assetType.isEpisode()) {
            // The use case decides last-episode status from the last season number, the current
            // season and episode, and the parent asset id.
            playbackUseCase.isLastEpisode(
                AssetDetailsViewModel.lastSeasonNumber(detailsStateFlow.value.selsaLixWrapper.selsaLix),
                detailsStateFlow.value.selsaLixWrapper.selsaLix.seasonNumber,
                detailsStateFlow.value.selsaLixWrapper.selsaLix.episodeNumber,
                detailsStateFlow.value.selsaLixWrapper.selsaLix.parentAssetId
            )
        } else {
            // Non-episodes are never last, and isFirstEpisode likewise holds only for season 1,
            // episode 1 of an episode.
            false
        },
        finished = false,
        duration = duration,
        closingCreditsStartSec = closingCreditsStart,
        episodeName = detailsStateFlow.value.seriesMap[seasonNumber]
            ?.firstOrNull { it.episodeNumber == episodeNumber }?.name
    )
}
