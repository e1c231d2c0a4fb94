package app.vod2

import remote.PlaybackApi as VodApi
import app.subscription4.ContentAreaClickHandler
import app.device2.DeviceCompat
import app.handlers.ContentGroupClickHandler
import app.playable.PlayableInfoProvider
import app.preview.ContentGroupEventAllPreviewCreator
import gj0.g_2 as SingleOperator
import app.vodrepo.VodRepository
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import io.reactivex.internal.operators.single.h_2

class VodPlayableInfoSource(
    val vodApi: VodApi,
    val deviceCapabilities: DeviceCompat,
    val repository: VodRepository
) : PlayableInfoProvider {

    /**
     * Requests without device capabilities and runs the request on the shared scheduler.
     */
    fun getPlayableInfo(id: Long, assetId: String, lang: String?): h_2 {
        return requestPlayableInfo(assetId, id, lang, false)
            .subscribeOn(ContentGroupEventAllPreviewCreator.scheduler)
    }

    /**
     * Device capabilities are fetched and sent only when tenantParams is true; otherwise null is
     * passed to the API.
     */
    fun requestPlayableInfo(
        assetId: String?,
        id: Long?,
        lang: String?,
        tenantParams: Boolean
    ): SingleOperator {
        val params: DeviceCapabilities? = if (tenantParams) deviceCapabilities.getDeviceCapabilities() else null
        val request = vodApi.requestVodPlayableInfo(assetId, id, lang, params)
        val clickHandler = ContentAreaClickHandler(assetId, 8)
        val mapper = ContentGroupClickHandler(clickHandler, 1)
        return SingleOperator(2, request, mapper)
    }
}
