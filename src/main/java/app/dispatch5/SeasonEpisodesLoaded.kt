package app.dispatch5

import com.lordeLio.dto.assets.TvEpisode
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel

/**
 * The season page of the last viewed episode has loaded: its episodes join the season's cached list,
 * and the episode the playback data names is applied as the details' last viewed one. With no such
 * episode in the page nothing more is applied.
 */
internal fun AssetDetailsViewModel.onSeasonEpisodesLoaded(
    episodes: List<TvEpisode>,
    vodAdditional: VodAdditional,
    selsaLix: SelsaLix
) {
    val seasonEpisodes = addEpisodesToSeason(vodAdditional.seasonNumber, episodes)
    val tvEpisode = seasonEpisodes.firstOrNull { it.episodeNumber == vodAdditional.episodeNumber } ?: return
    val lastViewed = selsaLix.buildLastViewed(tvEpisode)
    val updated = selsaLix.copy(duration = tvEpisode.duration, lastViewed = lastViewed, lastAudioTrackId = vodAdditional.lastAudioTrackId, watched = false, seasonNumber = tvEpisode.seasonNumber, episodeNumber = tvEpisode.episodeNumber)
    applyPlaybackAdditional(updated, vodAdditional)
}
