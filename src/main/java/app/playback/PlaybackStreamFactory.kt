/*
 * Chooses an audio track id for a playback request and returns the Single that loads the stream
 * with it. createStream starts from the session store's preferred track, falls back to the data's
 * lastAudioTrackId or a localization id, then picks one of three requests. These are the V3
 * request when the free-access check is not false, an asset lookup chained into a request for
 * sport events, or the plain request otherwise.
 */
package app.playback

import app.access.FreeAccessRepository
import app.backfill.MultiAdapter
import androidx.room.x_2
import asset.AssetRepository
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker
import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.brimetec.data.network.wildfire.MultiCallbackAdapter
import app.helpers.requestPlayableInfo
import app.helpers.requestPlayableInfoV3
import app.dispatch4.SwitchLambda2
import app.media.MediaComponentFactory
import io.reactivex.Single as SingleResult
import io.reactivex.Scheduler as TaskScheduler
import schedulers.AppSchedulers as SchedulerPool
import playable.PlayableInfoRepository as StreamRepository

class PlaybackStreamFactory(val liveRepository: TVPlaybackSessionStore, val streamRepository: StreamRepository, val assetRepository: AssetRepository, val lastLocationRepository: LastLocationTracker, val flags: FreeAccessRepository) {

    /**
     * Built once when the factory is constructed; createStream does not read it.
     */
    val cache: x_2 = x_2(MediaComponentFactory(3))

    fun createStream(assetType: Asset.AssetType, playbackData: PlaybackData, position: Long?): SingleResult<*> {
        val vodAdditional = playbackData.vodAdditional
        val list = vodAdditional?.audioLocalizations ?: emptyList()
        // A blank preferred id is treated as no preference, so it never takes part in the matching
        // below.
        var string = liveRepository.getPreferredAudioTrack()
        if (string == null || string.isBlank()) {
            string = null
        }
        var s = string
        // The preferred track is kept only when the asset offers it; otherwise the asset's
        // default track is used, then the first track with a non-blank id.
        var b = false
        // With no preference or an empty localization list the search is skipped and b stays
        // false, so the fallbacks below run.
        if (s != null && list.isNotEmpty()) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as AudioLocalization).id == s) {
                    b = true
                    break
                }
            }
        }
        if (!b) {
            var s2 = playbackData.vodAdditional?.lastAudioTrackId
            // A blank lastAudioTrackId counts as absent, like a blank preference.
            if (s2 != null && s2.isBlank()) {
                s2 = null
            }
            if (s2 != null) {
                s = s2
            } else {
                // If no localization has a non-blank id, s keeps its earlier value; for example,
                // preferred "fr" with an empty list and no lastAudioTrackId still sends "fr".
                var firstNamed: AudioLocalization? = null
                val iterator2 = list.iterator()
                while (iterator2.hasNext()) {
                    val next = iterator2.next() as AudioLocalization
                    if (!next.id.isBlank()) {
                        firstNamed = next
                        break
                    }
                }
                if (firstNamed != null) {
                    s = firstNamed.id
                }
            }
        }
        // Any result other than false takes the V3 request, so a sport event then gets no asset
        // lookup.
        if ((flags.isFreeAccessEnabled()) != false) {
            return requestPlayableInfoV3(streamRepository, assetType, playbackData.assetId, position, s, playbackData.drmRequired)
        }
        // Sport events first load and map the event on the background scheduler, then issue the
        // request with the chosen track and position; a failed event load fails the request.
        return if (assetType == Asset.AssetType.SPORT_EVENT) {
            val eventId = playbackData.assetId
            // Needs the concrete AssetRepositoryImpl to reach its api; any other implementation
            // makes this cast throw ClassCastException.
            val assetRepositoryImpl = assetRepository as AssetRepositoryImpl
            val playbackDetails: SingleResult<Asset> = assetRepositoryImpl.api.requestAsset(eventId, Asset.AssetType.SPORT_EVENT)
            val scheduler: TaskScheduler = SchedulerPool.background
            // Subscribing and observing on the background scheduler runs both the asset request
            // and the flatMap step off the caller's thread.
            val subscribeOn = playbackDetails.subscribeOn(scheduler).observeOn(scheduler)
            val mapKey = SwitchLambda2(playbackData, this, assetType, position, s, 1)
            val onErrorResumeNext = MultiAdapter(mapKey, 5)
            // The cast to RxJava's Function is unchecked, so the adapter's real input and output
            // types are not verified here.
            @Suppress("UNCHECKED_CAST")
            subscribeOn.flatMap(onErrorResumeNext as io.reactivex.functions.Function<Asset, io.reactivex.SingleSource<Any?>>)
        } else {
            requestPlayableInfo(streamRepository, assetType, playbackData.assetId, position, s, playbackData.drmRequired)
        }
    }
}
