package com.ixdezo.android.wildfire

import com.lordeLio.dto.advertising.mapper.AdBannerDTOMapper
import com.lordeLio.header.WFHeadersProvider
import com.lordeLio.network.handle_api.NetworkResult
import com.lordeLio.network.handle_api.getResultOrThrow
import com.lordeLio.network.handle_api.handleApi
import com.lordeLio.network.handle_api.wfApiCall
import com.lordeLio.network.request.RequestBodyCreator
import com.lordeLio.util.ConvertListParamToCvsFormatUtil
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPage
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPageRequest
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.android.wildfire.network.api.WildfireApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import q60.AdvertisingService
import q60.BillingAndPurchaseService
import q60.ContentRowService
import q60.FavoritesService
import q60.FiltersService
import q60.MetaService
import q60.ProfileService
import q60.RecommendationService
import q60.WatchListService
import q60.WildfireAnalyticsService
import java.util.concurrent.TimeUnit

class WildfireNetworkService(val wildfireApi: WildfireApi, private val requestBodyCreator: RequestBodyCreator, private val headerProvider: WFHeadersProvider, private val adBannerDTOMapper: AdBannerDTOMapper): ContentRowService, WildfireAnalyticsService, RecommendationService, WatchListService, ProfileService, FiltersService, FavoritesService, BillingAndPurchaseService, MetaService, AdvertisingService {

    // While no session id is known, polls until one appears or the retry limit is hit, then runs the source
    private fun <T> Single<T>.waitForSessionId(): Single<T> {
        // The session id is read once at assembly time; if it is already present, the source is
        // returned unchanged with no delay.
        if (headerProvider.provideSessionId().isBlank()) {
            // Observable.interval first emits 0 after one delay, so with a delay of 1 second and a
            // limit of 3 the source starts no later than about 4 seconds after subscription, even
            // if a session id never appears.
            return Observable.interval(WAIT_FOR_SESSION_ID_RETRY_DELAY, TimeUnit.SECONDS)
                .skipWhile { headerProvider.provideSessionId().isBlank() && it < WAIT_FOR_SESSION_ID_MAX_RETRIES }
                .filter { !headerProvider.provideSessionId().isBlank() || it >= WAIT_FOR_SESSION_ID_MAX_RETRIES }
                .firstOrError()
                .flatMap { this@waitForSessionId }
        }
        return this
    }

    override suspend fun checkManifestAvailability(assetId: String, langCode: String, deviceCapabilities: DeviceCapabilities) {
        // Protocols and DRM types are sent as comma-separated strings, while resolution, security
        // levels and HDCP go through as single values.
        val result = wfApiCall { wildfireApi.checkManifestAvailability(assetId, langCode, ConvertListParamToCvsFormatUtil.toCsvFormat(deviceCapabilities.protocols.value), ConvertListParamToCvsFormatUtil.toCsvFormat(deviceCapabilities.drmTypes.value), deviceCapabilities.maxResolution.value, deviceCapabilities.securityLevels.value, deviceCapabilities.hdcp.value) }
        // A purchase-first error is not reported as a failure here
        if (result is NetworkResult.Error && result.failure is RemoteServerError.PlayerPurchaseFirstError) {
            return
        }
        // Any other error is rethrown, and a success returns normally, so callers only see an
        // exception for real failures.
        getResultOrThrow(result)
    }

    fun doNotRecommendAsset(assetId: String): Single<Boolean> {
        // Unlike most calls here, checkError gets true, so this request differs from the plain
        // postLastLocation and favorites paths in how errors are checked.
        val checkResponse = wildfireApi.doNotRecommendAsset(assetId).checkResponse().checkError(true)
        return checkResponse
    }

    override fun getBalance(): Single<Balance> {
        return wildfireApi.getBalance().checkError().map { response -> mapBalanceResponse(response) }
    }

    override fun getChannelsPage(request: BidirectionalChannelsPageRequest): Single<BidirectionalChannelsPage> {
        // This rewraps the upstream error in a new Single.error without changing it, so failures
        // reach checkError exactly as the API reported them.
        return this.wildfireApi.getChannelsPage(request.contentGroupId, request.limit, request.offset, request.channelId, request.channelNumber, request.isReversed).onErrorResumeNext { error -> Single.error(error) }.checkError().map { response -> mapChannelsPage(response) }
    }

    fun requestActiveFilterVariantIdsForContentArea(selectedFilterVariantId: List<String>, quickFilterId: String?): Single<List<String>> {
        // Both the selected variant ids and the optional quick filter go into one request body; no
        // error check is applied to this response.
        return wildfireApi.getActiveFiltersForContentArea(requestBodyCreator.createBodyForFilterRequest(selectedFilterVariantId = selectedFilterVariantId, quickFilterId = quickFilterId)).map { it.getFilteredContent() }
    }

    fun getPromotionsByProduct(productId: String): Single<List<Tariff>> {
        // checkError runs after the mapping, so a failed response may already have gone through
        // mapProductTariff before it is checked.
        return wildfireApi.getProductTariffs(productId).map { tariffs -> tariffs.map { promotion -> mapProductTariff(promotion) } }.checkError()
    }

    override fun postLastLocation(assetId: String, playerStatus: LastLocationPlayerStatus, positionSec: Int): Single<Boolean> {
        // The body is a JSON object with "state" set to the enum constant name, for example
        // {"state":"PAUSED","lastLocation":120} for a PAUSED status at 120 seconds.
        val node = JsonNodeFactory.instance.objectNode().put("state", playerStatus.name).put("lastLocation", positionSec)
        return wildfireApi.postLastLocation(assetId, node).checkResponse().checkError()
    }

    override fun postLastLocationAnonymously(assetId: String, playerStatus: LastLocationPlayerStatus, positionSec: Int): Single<Boolean> {
        // Builds the same body as postLastLocation; only the endpoint differs.
        val node = JsonNodeFactory.instance.objectNode().put("state", playerStatus.name).put("lastLocation", positionSec)
        return wildfireApi.postLastLocationAnonymously(assetId, node).checkResponse().checkError()
    }

    fun recommendAsset(assetId: String): Single<Boolean> {
        // Uses checkError(true) like doNotRecommendAsset, so recommend and do-not-recommend treat
        // errors the same way.
        val checkResponse = wildfireApi.recommendAsset(assetId).checkResponse().checkError(true)
        return checkResponse
    }

    fun requestAbortDownload(assetId: String): Completable {
        TODO()
    }

    override fun requestAddToFavorites(assetId: String): Single<Boolean> {
        val node = JsonNodeFactory.instance.objectNode().put("assetId", assetId)
        return wildfireApi.addToFavorites(node).checkResponse().checkError()
    }

    override fun requestAddToWatchList(assetId: String): Single<Boolean> {
        val node = JsonNodeFactory.instance.objectNode().put("assetId", assetId)
        return wildfireApi.addToWatchlist(node).checkResponse().checkError()
    }

    override suspend fun requestAdvertisingBanner(contentId: String): AdBanner {
        // handleApi is used here instead of wfApiCall, and any error result is thrown before the
        // banner is mapped.
        return getResultOrThrow(handleApi { wildfireApi.getAdBanner(contentId) }).let {
            adBannerDTOMapper.mapSingle(it)
        }
    }

    fun requestAllFilters(): Single<List<Filter>> {
        // With no arguments, the body carries no selection, so the server's full filter list is
        // requested.
        val createBodyForFilterRequest = requestBodyCreator.createBodyForFilterRequest()
        return this.wildfireApi.getFiltersForContentArea(createBodyForFilterRequest).map { it.toListFilters() }
    }

    companion object {
        /**
         * Polling is limited to tick indexes 0 to 3, so at most four checks are made before the
         * source runs anyway.
         */
        private const val WAIT_FOR_SESSION_ID_MAX_RETRIES = 3L
        private const val WAIT_FOR_SESSION_ID_RETRY_DELAY = 1L
    }
}
