/*
 * Prepares and starts playback of one series episode from the details screen. It reads the show's
 * current details, builds VOD extras and positional playback data from the episode and that show,
 * then rewrites the details state so that its last-viewed, season, episode and duration fields
 * describe the chosen episode. After refreshing the asset info row and season preview, it hands
 * the playback data and a fresh player info to vodPlayerInfoHolder and emits a play event.
 * detailsStateFlow must already hold loaded details, because its selsaLix is read before anything
 * else.
 */
package com.ixdezo.tv.ui.details.assetDetails

import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.TvEpisode
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.play.enums.StreamType
import kotlinx.coroutines.flow.update
import app.asset2.toAudioLocalizations
import media.VodPlayerInfo
import media.vodPlayerInfo
import app.playback.factory.PlaybackDataFactory

internal suspend fun AssetDetailsViewModel.requestPlayback(episodeAsset: TvEpisode) {
    // This snapshot is taken before any update, and the show-level values below (audio track,
    // provider, plot, genres, parent id) come from it.
    val selsaLix = detailsStateFlow.value.selsaLixWrapper.selsaLix
    // Loading is set while playback is prepared, and cleared at the end whether a step throws
    // or not.
    detailsLoadingState.value = true
    try {
        // Episode-level values come from episodeAsset; isFirstEpisode is true only for season 1
        // episode 1, so season 2 episode 1 gives false.
        val vodAdditional = VodAdditional(
            streamType = StreamType.Video,
            seasonNumber = episodeAsset.seasonNumber,
            episodeNumber = episodeAsset.episodeNumber,
            lastLocationSec = episodeAsset.lastLocation,
            closingCreditsStartSec = episodeAsset.closingCreditsStart,
            duration = episodeAsset.duration,
            lastAudioTrackId = selsaLix.lastAudioTrackId,
            audioLocalizations = episodeAsset.mediaSourceAudioTrackLanguages.toAudioLocalizations(),
            isFirstEpisode = episodeAsset.seasonNumber == 1 && episodeAsset.episodeNumber == 1,
            isLastEpisode = playbackUseCase.isLastEpisode(
                currentSeason = AssetDetailsViewModel.lastSeasonNumber(selsaLix),
                seasonNumber = episodeAsset.seasonNumber,
                episodeCount = episodeAsset.episodeNumber,
                showId = selsaLix.parentAssetId,
            ),
            finished = false,
            episodeName = episodeAsset.name,
            trailerUrl = null
        )

        // The arguments are positional, so their order must match the factory's parameters; a
        // missing providerExternalId becomes an empty string and a null
        // fastForwardingCatchUpEnabled defaults to true.
        val playbackData = PlaybackDataFactory.createPlaybackDataWithoutSource(
            episodeAsset.id,
            episodeAsset.providerExternalId.orEmpty(),
            selsaLix.providerName,
            Asset.AssetType.EPISODE,
            selsaLix.name,
            selsaLix.plot,
            StreamAspectRatio.NOT_DEFINED,
            episodeAsset.duration,
            episodeAsset.closingCreditsStart,
            vodAdditional,
            episodeAsset.fastForwardingCatchUpEnabled ?: true,
            selsaLix.isInWatchList,
            episodeAsset.isProtected,
            selsaLix.parentAssetId,
            selsaLix.parentalRating,
            selsaLix.genres,
            selsaLix.releaseDate,
            AssetDetailsViewModel.lastSeasonNumber(selsaLix),
            episodeAsset.introEnd,
            episodeAsset.purchased,
            episodeAsset.isDrmRequired,
        )

        // The details are read again rather than reusing selsaLix, so the copy starts from the
        // latest state.
        val currentDetails = detailsStateFlow.value.selsaLixWrapper.selsaLix
        // parentAssetId is cleared, watched is reset to false, and lastViewed, season, episode and
        // average duration are set from the episode, while every other field keeps its current
        // value.
        val updatedDetails = currentDetails.copy(
            parentAssetId = null,
            lastViewed = currentDetails.lastViewed.copy(
                id = episodeAsset.id,
                externalId = episodeAsset.providerExternalId.orEmpty(),
                assetType = AssetType.TvEpisode,
                label = episodeAsset.name,
                episodeDuration = episodeAsset.duration,
                seasonNumber = episodeAsset.seasonNumber,
                episodeNumber = episodeAsset.episodeNumber
            ),
            watched = false,
            seasonNumber = episodeAsset.seasonNumber,
            episodeNumber = episodeAsset.episodeNumber,
            avgDurationInMin = episodeAsset.duration,
        )

        // The nested copies replace only selsaLix inside the wrapper, so all other fields of the
        // state and of the wrapper carry over unchanged.
        detailsState.update { uiState ->
            with(uiState) {
                uiState.copy(
                    selsaLixWrapper = selsaLixWrapper.copy(
                        selsaLix = updatedDetails
                    )
                )
            }
        }

        // If no asset info row is found, the grid is left as it is.
        findAssetInfoRow()?.let { replaceGridItem(it.index) }
        emitSeasonPreview(episodeAsset, true)

        // This is read after the update above, so it holds the rewritten details.
        val uiState = detailsState.value
        // Both the playback data and the player info are set before the play event, so they are
        // already in place when the event is emitted.
        vodPlayerInfoHolder.setPlaybackData(playbackData)
        // The start's player takes the episode from the playback data; its playlist info holds the
        // played asset's id, as the sport event details set it.
        vodPlayerInfoHolder.vodPlayerInfo = VodPlayerInfo(
            id = uiState.selsaLixWrapper.selsaLix.id,
            relatedVod = emptyList(),
            seriesMap = emptyMap(),
            seasons = emptyList(),
        )
        // If any earlier step throws, this event is never emitted, although the loading flag is
        // still cleared.
        events.emit(PlayActionEvent.PlayAsset)
    } finally {
        detailsLoadingState.value = false
    }
}
