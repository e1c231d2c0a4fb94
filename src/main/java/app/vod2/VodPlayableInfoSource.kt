/*
 * Fetches playable info from the playback API for on-demand assets, episodes, live channels and
 * catch-up. getPlayableInfo runs requestPlayableInfo on the background scheduler, and
 * requestPlayableInfo wraps the raw request in a SingleOperator with a mapper built from the asset
 * id. The overridden provider methods call the API directly. They pick the endpoint by asset type
 * or by whether the position is positive, and the V3 variants make the same choice against the V3
 * endpoints.
 */
package app.vod2

import remote.PlaybackApi as VodApi
import mapping.AssetIdLambda as ContentAreaClickHandler
import app.device2.DeviceCompat
import app.rx.RxFunctionAdapter as ContentGroupClickHandler
import playable.PlayableInfoRepository as PlayableInfoProvider
import schedulers.AppSchedulers as ContentGroupEventAllPreviewCreator
import operators.SingleOperator
import vod.VodRepository
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import io.reactivex.Single as h_2
import io.reactivex.Single
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import playable.LicenceStore

class VodPlayableInfoSource(
    val vodApi: VodApi,
    val deviceCapabilities: DeviceCompat,
    val repository: VodRepository
) : PlayableInfoProvider {

    /**
     * Always sends no device capabilities; subscribeOn moves the subscription onto the background
     * scheduler of ContentGroupEventAllPreviewCreator.
     */
    fun getPlayableInfo(id: Long, assetId: String, lang: String?): h_2<Any?> {
        return requestPlayableInfo(assetId, id, lang, false)
            .subscribeOn(ContentGroupEventAllPreviewCreator.background)
    }

    fun requestPlayableInfo(
        assetId: String,
        id: Long?,
        lang: String?,
        tenantParams: Boolean
    ): SingleOperator {
        // Device capabilities are sent only when tenantParams is true; otherwise the API receives
        // null for them.
        val params: DeviceCapabilities? = if (tenantParams) deviceCapabilities.getDeviceCapabilities() else null
        val request = vodApi.requestVodPlayableInfo(assetId, id, lang, params)
        // The request is handed to SingleOperator along with a ContentGroupClickHandler built over
        // a ContentAreaClickHandler holding the asset id; the numeric arguments are passed as they
        // stand.
        val clickHandler = ContentAreaClickHandler(assetId, 8)
        val mapper = ContentGroupClickHandler(clickHandler, 1)
        return SingleOperator(2, request, mapper)
    }

    /**
     * Each instance creates its own LicenceStore and exposes it through the provider interface.
     */
    override val licenceStore: LicenceStore = LicenceStore()

    // An episode's details ask for the episode's playable info, any other asset for the movie's;
    // both send the device capabilities.
    override fun get(assetDetails: AssetDetailsMetaInfo): Single<PlayableInfo> =
        if (assetDetails.assetType == "episode") {
            // Unlike requestPlayableInfo, neither branch passes an id or a language.
            vodApi.requestEpisodePlayableInfo(assetDetails.assetId, null, deviceCapabilities.getDeviceCapabilities())
        } else {
            vodApi.requestVodPlayableInfo(assetDetails.assetId, null, null, deviceCapabilities.getDeviceCapabilities())
        }

    // A positive position asks for the channel's catch-up from there, anything else for the live
    // stream.
    override fun getLivePlayableInfo(type: Asset.AssetType, channelId: String, position: Long): Single<PlayableInfo> =
        if (position > 0L) vodApi.requestCatchupPlayableInfo(channelId, position.toDouble()) else vodApi.requestLivePlayableInfo(channelId)

    /**
     * Makes the same choice as getLivePlayableInfo, but calls the V3 endpoints; a position of 0 or
     * less gives the live stream.
     */
    override fun getLivePlayableInfoV3(type: Asset.AssetType, channelId: String, position: Long): Single<PlayableInfo> =
        if (position > 0L) vodApi.requestCatchupPlayableInfoV3(channelId, position.toDouble()) else vodApi.requestLivePlayableInfoV3(channelId)

    /**
     * Always asks for catch-up, even at position 0, and converts the position to a Double for the
     * API.
     */
    override fun getCatchupPlayableInfo(position: Long, channelId: String, sessionId: String): Single<PlayableInfo> =
        vodApi.requestCatchupPlayableInfo(channelId, position.toDouble())

    /**
     * Works like getCatchupPlayableInfo, but calls the V3 endpoint and takes channelId first.
     */
    override fun getCatchupPlayableInfoV3(channelId: String, position: Long, sessionId: String): Single<PlayableInfo> =
        vodApi.requestCatchupPlayableInfoV3(channelId, position.toDouble())
}
