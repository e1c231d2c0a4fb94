/*
 * Routes one argument to a VodPlaybackVideoViewModel action chosen by caseId. The actions are
 * pausing or resuming, sending analytics events keyed by asset id, forwarding an error, switching
 * to a new VOD, showing loading, and setting the heartbeat interval. Case 7 builds the new
 * PlaybackData, saves the earlier data once, then stores data and mode in the state holder before
 * notifying the view model and the location tracker. Every case returns Unit.
 */
package app.playback

import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.play.enums.StreamType
import components.Component
import disposables.SubscriptionToken
import events.AnalyticsEvent
import mappers.AssetTypeMapper
import modes.PlaybackMode
import selsalix.VodWrapper

class VodPlaybackCallback(val viewModel: VodPlaybackVideoViewModel, val caseId: Int) : (Any?) -> Any? {

    /**
     * The component argument is not stored; this constructor builds the same object as the primary
     * one.
     */
    constructor(viewModel: VodPlaybackVideoViewModel, component: Component, caseId: Int) : this(viewModel, caseId)

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // The argument is only cast, never read; null passes, and a non-Boolean value
                // throws ClassCastException.
                p1 as Boolean?
                viewModel.setPlaybackPaused(true)
            }

            1 -> {
                // Case 1 sends vod_skip_intro with the asset id as its only parameter; a
                // non-String argument makes the cast throw.
                val assetId = p1 as String
                val analyticsManager = viewModel.analyticsManager
                val pair = Pair("asset_id", assetId)
                analyticsManager.sendEvent(AnalyticsEvent("vod_skip_intro", pair))
            }

            2 -> {
                val assetId = p1 as String
                val analyticsManager = viewModel.analyticsManager
                // The free-access flag is sent as text under start_via_special_button, next to the
                // asset id.
                val freeAccessEnabled = analyticsManager.freeAccess.isFreeAccessEnabled()
                val pair = Pair("asset_id", assetId)
                val list = listOf(Pair("start_via_special_button", freeAccessEnabled.toString()))
                analyticsManager.sendEvent(AnalyticsEvent("vod_previous_episode", pair, list))
            }

            3 -> {
                val assetId = p1 as String
                // Same as case 2 apart from the vod_next_episode event name.
                val analyticsManager = viewModel.analyticsManager
                val freeAccessEnabled = analyticsManager.freeAccess.isFreeAccessEnabled()
                val pair = Pair("asset_id", assetId)
                val list = listOf(Pair("start_via_special_button", freeAccessEnabled.toString()))
                analyticsManager.sendEvent(AnalyticsEvent("vod_next_episode", pair, list))
            }

            4 -> {
                // Case 4 sends setting_vod_player with just the asset id, without the free-access
                // flag.
                val assetId = p1 as String
                val analyticsManager = viewModel.analyticsManager
                val pair = Pair("asset_id", assetId)
                analyticsManager.sendEvent(AnalyticsEvent("setting_vod_player", pair))
            }

            5 -> {
                // Case 5 mirrors case 0 but resumes playback.
                p1 as Boolean?
                viewModel.setPlaybackPaused(false)
            }

            6 -> {
                // A null or non-Throwable argument makes this cast throw instead of reaching
                // onError.
                viewModel.onError(p1 as Throwable)
            }

            7 -> {
                val vodWrapper = p1 as VodWrapper
                val vod = vodWrapper.selsaLixWrapper.details
                // The asset type comes from the details' contentType, not from the wrapper.
                val assetType = AssetTypeMapper.toAssetType(vod.contentType)
                val first = viewModel.playbackDataFactory
                val playbackStateHolder = viewModel.playbackStateHolder
                val lastViewed = vod.lastViewed
                // Null tags become an empty list, so VodAdditional always gets a list.
                val vodAdditional = VodAdditional(
                    StreamType.Video,
                    vod.seriesId,
                    vod.episodeId,
                    vod.seasonId,
                    vod.progress,
                    vod.duration,
                    vod.episodeIndex,
                    vod.tags ?: emptyList(),
                    vod.episodeTitle
                )
                // Asset id and content event come from lastViewed, while the other fields come
                // from the details object.
                val playbackData = first.createPlaybackData(
                    lastViewed.assetId,
                    null,
                    lastViewed.contentEvent,
                    vod.title,
                    assetType,
                    vod.genreOrCollectionName,
                    vod.episodeAndSeasonNumber,
                    StreamAspectRatio.NOT_DEFINED,
                    vod.duration,
                    vod.progress,
                    vodAdditional,
                    vod.isTrailer,
                    vod.isPurchased,
                    vod.isFree,
                    vod.posterUrl,
                    vod.parentalRating,
                    vod.provider,
                    vod.releaseYear,
                    0,
                    vod.externalId,
                    vod.genres,
                    vod.countries
                )
                // The playback data shown before this asset is remembered once, with its progress reset.
                if (viewModel.currentPlaybackData == null) {
                    val value1 = playbackStateHolder.state.playbackFlow.value
                    val playbackData1: PlaybackData?
                    if (value1 != null) {
                        val value2 = playbackStateHolder.state.playbackFlow.value
                        val vodAdditional1 = value2?.vodAdditional
                        val vodAdditional2: VodAdditional? = if (vodAdditional1 != null) {
                            // For example, a prior progress of 120 becomes -1 in the copy, while
                            // the other fields are kept.
                            vodAdditional1.copy(progress = -1)
                        } else {
                            null
                        }
                        // When the prior data has no vodAdditional, the saved copy carries null
                        // for it.
                        playbackData1 = value1.copy(vodAdditional = vodAdditional2)
                    } else {
                        playbackData1 = null
                    }
                    viewModel.currentPlaybackData = playbackData1
                }
                // The new data is stored before the mode and before onPlaybackDataChanged, so the
                // view model is notified only after the holder has both.
                playbackStateHolder.setPlaybackData(playbackData)
                val mode = vodWrapper.selsaLixWrapper.details
                // mode is the same details object as vod; the wrapper supplies option and extra.
                playbackStateHolder.mode = PlaybackMode(mode.id, vodWrapper.option, vodWrapper.extra, mode.seasons)
                viewModel.onPlaybackDataChanged(playbackData)
                // The tracker is updated last, after the view model has seen the new data.
                viewModel.lastLocationTracker.update()
            }

            8 -> {
                // The token is only cast; this case just turns on loading.
                p1 as SubscriptionToken
                viewModel.setLoading(true)
            }

            else -> {
                // Every caseId other than 0 to 8 lands here and needs a PlayableInfo, whose
                // heartBeatSeconds sets the heartbeat interval.
                val playableInfo = p1 as PlayableInfo
                viewModel.lastLocationHandler.setHeartbeatInterval(playableInfo.heartBeatSeconds)
            }
        }
        return Unit
    }
}
