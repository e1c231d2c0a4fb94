/*
 * Turns each emitted asset list into previews, finds the preview whose id matches the details view
 * model's asset, and uses it to restore or resume that screen's playback data. When the view model
 * holds a cachedDetailsState, that state is applied once and then cleared. Otherwise a
 * VodAdditional is built from the asset's stop position or its last viewed episode and applied to
 * the selsaLix. Movies get the VodAdditional directly, unfinished episodes get it through a copied
 * lastViewed, and finished episodes use the cached season map or an asynchronous season load.
 * Because the when has only an else branch, every kind runs this same path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch5

import assetmapper.toAssetPreview
import app.content.AssetTv
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.LastViewed as VodLastViewed
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.model.play.enums.StreamType
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import schedulers.applySchedulers as withSchedulers

// Flow collector whose behaviour is chosen by kind; target is the object each branch works on.
class DispatchCollector(@JvmField val target: Any, @JvmField val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                // The cast checks only that value is a List; each element is cast to AssetTv when
                // map reaches it, so a wrong element type fails there with ClassCastException.
                val listTv2 = value as List<AssetTv>
                target as AssetDetailsViewModel
                val previews22 = listTv2.map { it.toAssetPreview() }
                // The first preview with a matching id wins; with no match, or an empty list, the
                // emission changes nothing.
                val asset = previews22.firstOrNull { it.id == target.metaInfo.assetId }
                if (asset != null) {
                    val navigationArgs = target.cachedDetailsState
                    if (navigationArgs != null) {
                        // Clearing the cache before the update means the cached state is used for
                        // one emission only; later emissions take the resume path.
                        target.cachedDetailsState = null
                        // The restored state keeps the seriesMap currently held in detailsState
                        // rather than the one stored in the cache.
                        target.detailsState.update { navigationArgs.copy(seriesMap = it.seriesMap) }
                    } else {
                        // Entity kinds 0 and 1 resume from the asset itself, kind 3 from its last viewed episode.
                        val vodAdditional = when (asset.assetEntityType.ordinal) {
                            // Ordinals 0 and 1 resume from the asset's own stop position, with
                            // season and episode set to 0.
                            0, 1 -> VodAdditional(
                                null,
                                StreamType.Video,
                                0,
                                0,
                                asset.stopPositionInSeconds,
                                asset.episodeLastLocationInSeconds,
                                asset.play_duration,
                                asset.lastAudioTrackId,
                                asset.tracks
                            )
                            3 -> {
                                // A last viewed entry with lastLocation 0 or below counts as no
                                // progress. For example, lastLocation 0 gives null, and nothing is
                                // applied.
                                val lastViewed = asset.lastViewed?.takeIf { it.lastLocation > 0 }
                                if (lastViewed == null) {
                                    null
                                } else {
                                    VodAdditional(
                                        null,
                                        StreamType.Video,
                                        lastViewed.seasonNumber,
                                        lastViewed.episodeNumber,
                                        lastViewed.lastLocation,
                                        0,
                                        lastViewed.episodeDuration,
                                        asset.lastAudioTrackId,
                                        asset.tracks
                                    )
                                }
                            }
                            else -> null
                        }
                        // Any ordinal other than 0, 1 or 3, or an ordinal 3 without progress,
                        // yields null and ends the emission here.
                        if (vodAdditional != null) {
                            // The last viewed assetId is preferred, so a series resumes with its
                            // episode's id and falls back to the asset id.
                            val id = asset.lastViewed?.assetId ?: asset.id
                            // The fast-forward flag is read from detailsState and written onto the
                            // selsaLix taken from detailsStateFlow.
                            val isFastForwardEnabled = target.detailsState.value.selsaLixWrapper.selsaLix.isFastForwardEnabled
                            val detailsStateFlow = target.detailsStateFlow
                            when (vodAdditional.streamType) {
                                StreamType.Video -> {
                                    val selsaLix = detailsStateFlow.value.selsaLixWrapper.selsaLix
                                    selsaLix.isFastForwardEnabled = isFastForwardEnabled
                                    if (selsaLix.assetType == AssetType.Movie) {
                                        target.applyPlaybackAdditional(selsaLix, vodAdditional)
                                    } else {
                                        val finished = vodAdditional.finished
                                        val episodeNumber = vodAdditional.episodeNumber
                                        // An unfinished episode copies the VodAdditional's season,
                                        // episode and positions into both the selsaLix and its
                                        // lastViewed, and resets watched to false.
                                        if (!finished) {
                                            val buildLastViewed = selsaLix.lastViewed.copy(id = id, episodeDuration = vodAdditional.lastLocationSec, episodeNumber = vodAdditional.episodeNumber, lastLocation = vodAdditional.resumePositionSec, seasonNumber = vodAdditional.seasonNumber)
                                            val selsaLix2 = selsaLix.copy(lastLocation = vodAdditional.lastLocationSec, lastViewed = buildLastViewed, lastAudioTrackId = vodAdditional.lastAudioTrackId, watched = false, seasonNumber = vodAdditional.seasonNumber, episodeNumber = vodAdditional.episodeNumber)
                                            target.applyPlaybackAdditional(selsaLix2, vodAdditional)
                                        } else {
                                            val tvEpisode = runCatching {
                                                // A missing season or episode gives null.
                                                // runCatching also turns any exception thrown by the
                                                // lookup into null, and both cases lead to the load
                                                // path.
                                                detailsStateFlow.value.seriesMap[vodAdditional.seasonNumber]?.get(episodeNumber)
                                            }.getOrNull()
                                            if (tvEpisode != null) {
                                                // A finished episode found in the cache rebuilds
                                                // lastViewed from that episode and takes its
                                                // duration, season and episode numbers.
                                                val buildLastViewed2 = selsaLix.buildLastViewed(tvEpisode)
                                                val selsaLix3 = selsaLix.copy(duration = tvEpisode.duration, lastViewed = buildLastViewed2, lastAudioTrackId = vodAdditional.lastAudioTrackId, watched = false, seasonNumber = tvEpisode.seasonNumber, episodeNumber = tvEpisode.episodeNumber)
                                                target.applyPlaybackAdditional(selsaLix3, vodAdditional)
                                            } else {
                                                // The episode is not cached yet: load its season page and apply it once loaded.
                                                val tvShowSeason = target.seasonGridBuilder.loadSeasonEpisodes(vodAdditional.seasonNumber, selsaLix.id)
                                                // The error handler is empty, so a failed load
                                                // leaves the details unchanged. On success,
                                                // onSeasonEpisodesLoaded receives the loaded
                                                // episodes with the same VodAdditional and selsaLix.
                                                val observer = tvShowSeason.withSchedulers().subscribeBy(
                                                    onError = {},
                                                    onSuccess = { episodes -> target.onSeasonEpisodesLoaded(episodes, vodAdditional, selsaLix) }
                                                )
                                                // Adding the subscription to the view model's
                                                // disposables ties its lifetime to whatever disposes
                                                // that container.
                                                target.disposables.add(observer)
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}
