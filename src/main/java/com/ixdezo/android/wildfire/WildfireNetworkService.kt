package com.ixdezo.android.wildfire

import auth.UnauthorizedListener
import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.dto.advertising.mapper.AdBannerDTOMapper
import com.lordeLio.dto.area.mapper.ContentAreaMapper
import com.lordeLio.dto.area.mapper.ProductContentAreaMapper
import com.lordeLio.dto.area.mapper.PromotionEntityMapper
import com.lordeLio.dto.assets.mapper.AssetResponseMapper
import com.lordeLio.dto.assets.mapper.AssetTypeRequestMapper
import com.lordeLio.dto.assets.mapper.CrewResponseMapper
import com.lordeLio.dto.assets.mapper.EpisodeResponseMapper
import com.lordeLio.dto.assets.mapper.PinCodeStatusMapper
import com.lordeLio.dto.billing.mapper.BalanceResponseMapper
import com.lordeLio.dto.billing.mapper.PaymentOrderResponseMapper
import com.lordeLio.dto.billing.mapper.StatusPaymentOrderMapper
import com.lordeLio.dto.content.mapper.ContentGroupInfoMapper
import com.lordeLio.dto.content.mapper.MobContentGroupMapper
import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
import com.lordeLio.dto.filters.mapper.FilterMapper
import com.lordeLio.dto.filters.mapper.SortingMapper
import com.lordeLio.dto.live.mapper.EpgResponseMapper
import com.lordeLio.dto.live.mapper.ProgramResponseMapper
import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.promocode.mapper.PromocodeResponseMapper
import com.lordeLio.dto.promozone.mapper.PromoZoneResponseMapper
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.lordeLio.dto.purchase.mapper.OrderStatusCodeMapper
import com.lordeLio.dto.purchase.mapper.RelatedProductMapper
import com.lordeLio.dto.purchase.mapper.TariffMapper
import com.lordeLio.dto.search.mapper.SearchResultMapper
import com.lordeLio.dto.shorts.mapper.ShortsContentGroupResponseMapper
import com.lordeLio.erros.FailureMapper
import com.lordeLio.header.WFHeadersProvider
import com.lordeLio.network.request.RequestBodyCreator
import com.lordeLio.server_info.ServerInfoManager
import com.ixdezo.android.wildfire.network.api.WildfireApi
import app.device.DeviceCapabilitiesProvider
import app.logging5.ElasticSearchReporter
import internet.InternetConnectionMonitor as NetworkChecker
import android.net.Uri
import com.lordeLio.erros.mapWildfireErrors
import com.lordeLio.util.ConvertListParamToCvsFormatUtil
import com.lordeLio.util.serialization.PackUtils
import com.fasterxml.jackson.databind.JsonNode
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.PlayableInfo
import io.reactivex.Single
import mapper.mapList
import kotlin.reflect.KClass
import retrofit2.HttpException
import retrofit2.Response
import app.session.UnauthorizedRecoveryHandler
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.billing.StatusPaymentOrderEntity
import com.lordeLio.dto.content.ChannelGroupPageResponse
import com.lordeLio.dto.content.ContentGroupResponse
import com.lordeLio.dto.filters.ActiveFilterIdsEntity
import com.lordeLio.dto.filters.FilterEntity
import com.lordeLio.dto.play.AssetTrailer
import com.lordeLio.dto.play.Catchup
import com.lordeLio.dto.play.PinCodeStatus
import com.lordeLio.dto.profile.Profile
import com.lordeLio.dto.purchase.OrderResponse
import com.lordeLio.dto.purchase.OrderStatusCodeDTO
import com.lordeLio.dto.purchase.ProductTariff
import com.lordeLio.util.is500Error
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPage
import com.ixdezo.android.domain.model.content.ContentGroup
import app.logging5.ElasticSearchLogoutInfo as SessionExpiredEvent
import retrofit2.Response as q0_2
import okhttp3.HttpUrl
import io.reactivex.Scheduler as r_2
import io.reactivex.SingleSource as w_2
import com.lordeLio.network.handle_api.NetworkResult
import com.lordeLio.network.handle_api.getResultOrThrow
import com.lordeLio.network.handle_api.handleApi
import com.lordeLio.network.handle_api.wfApiCall
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPageRequest
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.rx.RxFunctionAdapter as FunctionAdapter
import com.lordeLio.dto.area.ContentAreaResponse
import com.lordeLio.dto.assets.CrewResponse
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.ixdezo.android.wildfire.CrashLogMapper
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.Promotion
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import crew.Crew as CrewDetails
import app.rx.RxFunctionAdapter as FunctionBridge
import android.util.Log
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.domain.model.live.epg.Epg
import io.reactivex.Completable as ResultCompletable
import io.reactivex.Single as ResultSingle
import java.text.SimpleDateFormat
import java.util.Locale
import com.lordeLio.network.handle_api.handleCreateOtpApi
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import com.ixdezo.android.domain.model.menu.service.RelatedProduct
import com.ixdezo.android.domain.model.promoZone.PromoElement
import com.ixdezo.android.domain.model.search.SearchResult
import app.shorts.model.ShortsGroup
import com.lordeLio.dto.connect_device.VerifyConnectDeviceCodeBody
import com.ixdezo.android.domain.model.login.OtpChannelType
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import com.ixdezo.android.domain.model.promocode.PromoCodeData
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.oneplusone.core.model.filter.Sorting
import com.lordeLio.dto.billing.PaymentOrderEntity
import crew.Crew
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import com.lordeLio.dto.play.MediaInfo
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.SingleTransformer
import schedulers.applySchedulers
import timber.log.Timber
import app.rx.RxFunctionAdapter
import app.rx.RxFunctionAdapter as RxMapAdapter
import app.rx.RxFunctionAdapter as RxMapperAdapter
import com.ixdezo.android.wildfire.ServiceInvoker as WildfireResponseMapper
import com.ixdezo.android.wildfire.ServiceListInvoker as WildfireEntityMapper
import com.ixdezo.android.wildfire.ServiceListCaller as WildfireContentMapper
import com.ixdezo.android.wildfire.ServiceResultMapper as IdBoundMapper

// Service that calls the wildfire API and maps its responses to domain models
// with the injected mappers.
class WildfireNetworkService internal constructor(
    wildfireApi: WildfireApi,
    private val wfHeadersProvider: WFHeadersProvider,
    private val serverFailureMapper: FailureMapper,
    private val requestBodyCreator: RequestBodyCreator,
    private val profileMapper: ProfileMapper,
    private val profileSettingsMapper: ProfileSettingsMapper,
    private val assetResponseMapper: AssetResponseMapper,
    private val episodeResponseMapper: EpisodeResponseMapper,
    private val assetTypeRequestMapper: AssetTypeRequestMapper,
    private val playableInfoResponseMapper: PlayableInfoResponseMapper,
    private val paymentOrderMapper: PaymentOrderResponseMapper,
    private val balanceResponseMapper: BalanceResponseMapper,
    private val statusPaymentOrderMapper: StatusPaymentOrderMapper,
    private val filterMapper: FilterMapper,
    private val sortingMapper: SortingMapper,
    private val compilationQuickFilterMapper: CompilationQuickFilterMapper,
    private val tariffMapper: TariffMapper,
    private val promocodeMapper: PromocodeResponseMapper,
    private val promozoneMapper: PromoZoneResponseMapper,
    private val orderMapper: OrderMapper,
    private val relatedProductMapper: RelatedProductMapper,
    private val orderStatusCodeMapper: OrderStatusCodeMapper,
    private val authListener: UnauthorizedListener,
    private val pinCodeStatusMapper: PinCodeStatusMapper,
    private val epgResponseMapper: EpgResponseMapper,
    private val programResponseMapper: ProgramResponseMapper,
    private val crewResponseMapper: CrewResponseMapper,
    private val searchResultMapper: SearchResultMapper,
    private val contentAreaMapper: ContentAreaMapper,
    private val contentGroupInfoMapper: ContentGroupInfoMapper,
    private val contentGroupMapper: MobContentGroupMapper,
    private val productContentAreaMapper: ProductContentAreaMapper,
    private val promotionEntityMapper: PromotionEntityMapper,
    private val headerProvider: WFHeadersProvider,
    networkChecker: NetworkChecker,
    private val serverInfoManager: ServerInfoManager,
    private val elasticSearchHelper: ElasticSearchReporter,
    private val adBannerDTOMapper: AdBannerDTOMapper,
    private val shortsCGResponseMapper: ShortsContentGroupResponseMapper,
    private val getDeviceCapabilitiesInteractor: DeviceCapabilitiesProvider
) {

    // Holds the injected API client that every endpoint call in this service goes through.
    internal val wildfireApi: WildfireApi = wildfireApi

    // Reading this before it is assigned throws UninitializedPropertyAccessException. The
    // constructor parameter of the same name does not set it, so it must be assigned before first
    // use.
    private lateinit var networkChecker: NetworkChecker


    private fun <T : Any> Single<T>.checkError(
        ignoreSessionExpired: Boolean = false,
        waitForSessionId: Boolean = true
    ): Single<T> {
        // The session wait runs before the error mapping, so failures raised while waiting also go
        // through the failure mapper.
        return (if (waitForSessionId) waitForSessionId() else this)
            .mapWildfireErrors(serverFailureMapper) { httpException: Throwable, mapped: Failure ->
                if (ignoreSessionExpired) {
                    // With ignoreSessionExpired the SessionExpired error reaches the caller
                    // unchanged, and the auth listener is not notified.
                    mapped
                } else {
                    // An expired session is reported and handed to the auth listener instead of the caller
                    logSessionExpiredToElastic(httpException as HttpException)
                    (authListener as UnauthorizedRecoveryHandler).onUnauthorized()
                    // ConsumedError tells callers the expiry has already been handled, so they
                    // should not show or retry it.
                    RemoteServerError.ConsumedError("")
                }
            }
    }

    private fun <T : Any> checkError(single: Single<T>): Single<T> = single.checkError()

    private fun <T : Response<Any>> Single<T>.checkResponse(): Single<Boolean> {
        return map {
            if (!it.isSuccessful) {
                // A non-2xx response becomes an HttpException so the shared error mapping sees it.
                // On success the body is dropped and only true is emitted.
                throw HttpException(it)
            }
            true
        }
    }

    private fun <T : Response<out Any>> Single<T>.checkResponseIsSuccess(): Single<T> {
        return map {
            if (!it.isSuccessful) {
                // Same check as checkResponse, but the successful Response itself is passed on so
                // callers can still read its body.
                throw HttpException(it)
            }
            it
        }
    }

    /**
     * The error is returned unchanged so this can sit inside an error-mapping chain. Only
     * SessionExpired triggers the unauthorized callback.
     */
    private fun checkSessionExpiredError(error: Throwable): Throwable {
        if (error is RemoteServerError.SessionExpired) {
            (authListener as UnauthorizedRecoveryHandler).onUnauthorized()
        }
        return error
    }

    private fun <T : JsonNode, K> Response<T>.checkWFError(clazz: KClass<*>): K {
        // Code 498 is used when the body or its error code is missing
        var node: JsonNode = body() ?: throw General.ServerInternalError("498")
        val error = node.get("error")
        // A JSON null "error" field has the text "null", so an explicit null error is treated as
        // no error.
        if (error != null && error.asText() != "null") {
            // The code is read from the top level of the body, not from inside "error". If it is
            // missing or not numeric, the code falls back to 498.
            val code = body()?.get("code")?.asInt(498) ?: 498
            throw General.ServerInternalError(code.toString())
        }
        node = when {
            // For an array body only the first element is unpacked. An empty array throws.
            node.isArray -> node.get(0) ?: throw General.ServerInternalError("498")
            node.isObject -> node
            else -> node
        }
        val unpacked: Any? = PackUtils.unpackJson(clazz.java, node)
        @Suppress("UNCHECKED_CAST")
        return unpacked as K
    }

    private fun convertLanguageCodeToWildfireRequestCode(language: String): String {
        // Every other language, including an empty string, maps to uk_UA.
        return when (language) {
            "en" -> "en_US"
            "ru" -> "ru_RU"
            else -> "uk_UA"
        }
    }

    private fun createVodPlayableInfoRequest(
        assetId: String,
        timestamp: Long? = null,
        langCode: String? = null,
        deviceCapabilities: DeviceCapabilities?
    ): Single<PlayableInfo> {
        // Without capabilities the shorter overload is used, so no protocol, DRM, resolution or
        // HDCP limits are sent.
        val request = if (deviceCapabilities != null) {
            wildfireApi.playAsset(
                assetId,
                "vod",
                timestamp,
                langCode,
                with(ConvertListParamToCvsFormatUtil) { deviceCapabilities.protocols.value.toCsvFormat() },
                with(ConvertListParamToCvsFormatUtil) { deviceCapabilities.drmTypes.value.toCsvFormat() },
                deviceCapabilities.maxResolution.value,
                deviceCapabilities.securityLevels.value,
                deviceCapabilities.hdcp.value
            )
        } else {
            wildfireApi.playAsset(assetId, "vod", timestamp, langCode)
        }
        return request.checkError().map { playableInfoResponseMapper.mapVodPlayable(it) }
    }

    /**
     * Same as createVodPlayableInfoRequest, but it calls the anonymous play endpoint. Its results
     * go through the same checkError and mapper.
     */
    private fun createVodPlayableInfoRequestV3(
        assetId: String,
        timestamp: Long? = null,
        langCode: String? = null,
        deviceCapabilities: DeviceCapabilities?
    ): Single<PlayableInfo> {
        val request = if (deviceCapabilities != null) {
            wildfireApi.playAssetAnonymous(
                assetId,
                "vod",
                timestamp,
                langCode,
                with(ConvertListParamToCvsFormatUtil) { deviceCapabilities.protocols.value.toCsvFormat() },
                with(ConvertListParamToCvsFormatUtil) { deviceCapabilities.drmTypes.value.toCsvFormat() },
                deviceCapabilities.maxResolution.value,
                deviceCapabilities.securityLevels.value,
                deviceCapabilities.hdcp.value
            )
        } else {
            wildfireApi.playAssetAnonymous(assetId, "vod", timestamp, langCode)
        }
        return request.checkError().map { playableInfoResponseMapper.mapVodPlayable(it) }
    }

    private fun generateLoginUrl(): String {
        // appendEncodedPath adds the path as given, without escaping it again. The path is
        // appended after any path already in the base URL.
        return Uri.parse(serverInfoManager.getServerInfo().serverKyivstarAuth).buildUpon()
            .appendEncodedPath("kyivstar-auth/access-code/verify").build().toString()
    }
    private fun logSessionExpiredToElastic(httpException: HttpException) {
        // Logging must never break error handling, so any failure while building or sending the
        // event is caught and passed on to the logger below instead of rethrown.
        val result = runCatching {
            // Every hop is null-safe, so url can be null; toString() then gives "null" and the
            // event is still sent.
            val url: HttpUrl? = httpException.response()?.raw()?.request?.url
            elasticSearchHelper.postError(SessionExpiredEvent(url.toString()))
        }
        result.exceptionOrNull()?.let { Timber.e(it) }
    }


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

    suspend fun checkManifestAvailability(assetId: String, langCode: String, deviceCapabilities: DeviceCapabilities) {
        // Protocols and DRM types are sent as comma-separated strings, while resolution, security
        // levels and HDCP go through as single values.
        val result = wfApiCall { wildfireApi.checkManifestAvailability(assetId, langCode, with(ConvertListParamToCvsFormatUtil) { deviceCapabilities.protocols.value.toCsvFormat() }, with(ConvertListParamToCvsFormatUtil) { deviceCapabilities.drmTypes.value.toCsvFormat() }, deviceCapabilities.maxResolution.value, deviceCapabilities.securityLevels.value, deviceCapabilities.hdcp.value) }
        // A purchase-first error is not reported as a failure here
        if (result is NetworkResult.Error && result.failure is RemoteServerError.PlayerPurchaseFirstError) {
            return
        }
        // Any other error is rethrown, and a success returns normally, so callers only see an
        // exception for real failures.
        result.getResultOrThrow()
    }

    fun doNotRecommendAsset(assetId: String): Single<Boolean> {
        // Unlike most calls here, checkError gets true, so this request differs from the plain
        // postLastLocation and favorites paths in how errors are checked.
        val checkResponse = wildfireApi.doNotRecommendAsset(assetId).checkResponse().checkError(true)
        return checkResponse
    }

    fun getBalance(): Single<Balance> {
        return wildfireApi.getBalance().checkError().map { response -> balanceResponseMapper.mapSingle(response) }
    }

    fun getChannelsPage(request: BidirectionalChannelsPageRequest): Single<BidirectionalChannelsPage> {
        // This rewraps the upstream error in a new Single.error without changing it, so failures
        // reach checkError exactly as the API reported them.
        return this.wildfireApi.getChannelsPage(request.contentGroupId, request.limit, request.offset, request.channelId, request.channelNumber, request.isReversed).onErrorResumeNext { error -> Single.error(error) }.checkError().map { response -> channelsPageMapper(this, response) }
    }

    fun requestActiveFilterVariantIdsForContentArea(selectedFilterVariantId: List<String>, quickFilterId: String?): Single<List<String>> {
        // Both the selected variant ids and the optional quick filter go into one request body; no
        // error check is applied to this response.
        return wildfireApi.getActiveFiltersForContentArea(requestBodyCreator.createBodyForFilterRequest(filterElementIds = selectedFilterVariantId, compilationElementId = quickFilterId)).map { it.filterElementIds }
    }

    fun getPromotionsByProduct(productId: String): Single<List<Tariff>> {
        // checkError runs after the mapping, so a failed response may already have gone through
        // mapProductTariff before it is checked.
        return wildfireApi.getProductTariffs(productId).map { tariffs -> tariffs.map { promotion -> tariffMapper.mapSingle(promotion) } }.checkError()
    }

    fun postLastLocation(assetId: String, playerStatus: LastLocationPlayerStatus, positionSec: Int): Single<Boolean> {
        // The body is a JSON object with "state" set to the enum constant name, for example
        // {"state":"PAUSED","lastLocation":120} for a PAUSED status at 120 seconds.
        val node = JsonNodeFactory.instance.objectNode().put("state", playerStatus.name).put("lastLocation", positionSec)
        return wildfireApi.setLastLocation(assetId, node).checkResponse().checkError()
    }

    fun postLastLocationAnonymously(assetId: String, playerStatus: LastLocationPlayerStatus, positionSec: Int): Single<Boolean> {
        // Builds the same body as postLastLocation; only the endpoint differs.
        val node = JsonNodeFactory.instance.objectNode().put("state", playerStatus.name).put("lastLocation", positionSec)
        return wildfireApi.setLastLocationAnonymously(assetId, node).checkResponse().checkError()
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

    fun requestAddToFavorites(assetId: String): Single<Boolean> {
        val node = JsonNodeFactory.instance.objectNode().put("assetId", assetId)
        return wildfireApi.addToFavorites(node).checkResponse().checkError()
    }

    fun requestAddToWatchList(assetId: String): Single<Boolean> {
        val node = JsonNodeFactory.instance.objectNode().put("assetId", assetId)
        return wildfireApi.addToWatchlist(node).checkResponse().checkError()
    }

    suspend fun requestAdvertisingBanner(contentId: String): AdBanner {
        // handleApi is used here instead of wfApiCall, and any error result is thrown before the
        // banner is mapped.
        return handleApi { wildfireApi.getAdBanner(contentId) }.getResultOrThrow().let {
            adBannerDTOMapper.mapSingle(it)
        }
    }

    fun requestAllFilters(): Single<List<Filter>> {
        // With no arguments, the body carries no selection, so the server's full filter list is
        // requested.
        val createBodyForFilterRequest = requestBodyCreator.createBodyForFilterRequest()
        return this.wildfireApi.getFiltersForContentArea(createBodyForFilterRequest).map { allFiltersMapper(this, it) }
    }


    fun requestAsset(assetId: String, assetType: Asset.AssetType?): Single<Asset> {
        val assetTypeKey = assetTypeRequestMapper.mapSingle(assetType)
        val map = hashMapOf(assetTypeKey to assetId)
        // The asset type is mapped to the request key, so the single map entry is {typeKey:
        // assetId}. A null type is handed to the mapper as is.
        val single = checkError(wildfireApi.fetchAssetV3(map))
        val crashLogMapper = CrashLogMapper(7)
        val crashLogFunction = RxFunctionAdapter(8, crashLogMapper)
        // The crash-log function is applied to the raw response before the domain mapping, so
        // logging sees the response before it is converted.
        val logged = io.reactivex.internal.operators.single.c_2(single, crashLogFunction, 0)
        val responseMapper = WildfireResponseMapper(this, 11)
        val mapFunction = RxFunctionAdapter(9, responseMapper)
        return gj0.g_2(2, logged, mapFunction)
    }

    fun requestAssetTrailerUrl(assetId: String): Single<Trailer> {
        val single = checkError(wildfireApi.requestAssetTrailerUrl(assetId))
        val crashLogMapper = CrashLogMapper(18)
        val mapFunction = RxMapAdapter(28, crashLogMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestAssetsByContentGroup(contentGroupId: String, offset: Int, limit: Int): Single<List<Asset>> {
        val contentGroupResponseById: Single<ContentGroupResponse> =
            wildfireApi.getContentGroupResponseById(contentGroupId, offset, limit)
        val crashLogMapper = CrashLogMapper(8)
        val source: w_2<*> = crashLogMapper(contentGroupResponseById) as w_2<*>
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(source, "source is null")
        // The content-group response is mapped first, and the result is rewrapped as a single only
        // when it isn't already one, so checkError always receives an s_2. The identical step in
        // requestCgWithAssets and requestContentGroup must be kept in the same shape.
        val single = checkError(if (source is Single<*>) source else Single.wrap(source))
        val responseMapper = WildfireResponseMapper(this, 17)
        val mapFunction = RxFunctionAdapter(17, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestAvailableListAvatars(userType: UserType): Single<List<Avatar>> {
        // The when has no else branch, so adding a UserType value forces a new branch here. Kids
        // get their own avatar endpoint.
        val adultAvatars: Single<List<ImageEntity>> = when (userType) {
            UserType.ADULT -> wildfireApi.getAdultAvatars()
            UserType.KIDS -> wildfireApi.getKidsAvatars()
        }
        val single = checkError(adultAvatars.setupThreads())
        val entityMapper = WildfireEntityMapper(this, 0)
        val mapFunction = RxMapAdapter(3, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestAvailableOrders(): Single<List<AvailableOrder>> {
        val single = checkError(wildfireApi.getAvailableOrdersV4())
        val responseMapper = WildfireResponseMapper(this, 6)
        val mapFunction = RxFunctionAdapter(3, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCallback(phoneNumber: String): Completable {
        // The request body is {"phoneNumber": phoneNumber}, and the completable is returned
        // without any error checking.
        val node: ObjectNode = JsonNodeFactory.instance.objectNode()
        node.put("phoneNumber", phoneNumber)
        return wildfireApi.requestCallback(node)
    }

    fun requestCancelSubscription(orderId: String): Single<OrderStatusCode> {
        val single = checkError(wildfireApi.cancelPromoPackage(orderId))
        val entityMapper = WildfireEntityMapper(this, 10)
        val mapFunction = RxMapAdapter(24, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCatchupPlayableInfo(programId: String, startTime: Double): Single<PlayableInfo> {
        // The start time is truncated toward zero to a whole Long before it is sent. For example,
        // 1.9 becomes 1 and -1.9 becomes -1, so any fractional part is lost.
        val single = checkError(wildfireApi.requestCatchup(programId, startTime.toLong()))
        val entityMapper = WildfireEntityMapper(this, 18)
        val mapFunction = RxMapperAdapter(entityMapper, 5)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCatchupPlayableInfoV3(programId: String, startTime: Double): Single<PlayableInfo> {
        // This uses the same truncation as requestCatchupPlayableInfo, but it calls the anonymous
        // catchup endpoint.
        val single = checkError(wildfireApi.requestCatchupAnonymous(programId, startTime.toLong()))
        val entityMapper = WildfireEntityMapper(this, 25)
        val mapFunction = RxMapperAdapter(entityMapper, 10)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCgWithAssets(contentGroupId: String, offset: Int, limit: Int): Single<ContentGroup> {
        val contentGroupResponseById: Single<ContentGroupResponse> =
            wildfireApi.getContentGroupResponseById(contentGroupId, offset, limit)
        val crashLogMapper = CrashLogMapper(3)
        val source: w_2<*> = crashLogMapper(contentGroupResponseById) as w_2<*>
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(source, "source is null")
        val single = checkError(if (source is Single<*>) source else Single.wrap(source))
        val responseMapper = WildfireResponseMapper(this, 5)
        val mapFunction = RxFunctionAdapter(2, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestChangeAdminPassword(password: String): Completable {
        // The request body is {"password": password}, with no error checking.
        val node: ObjectNode = JsonNodeFactory.instance.objectNode().put("password", password)
        return wildfireApi.changeAdminPassword(node)
    }

    fun requestChangePassword(oldPassword: String, newPassword: String): Single<Boolean> {
        val node: ObjectNode = JsonNodeFactory.instance.objectNode().put("oldPassword", oldPassword)
            .put("newPassword", newPassword)
        // setupThreads is applied before checkResponse, and checkError then wraps both. The other
        // boolean requests below follow the same order.
        return checkError(wildfireApi.changePassword(node).setupThreads().checkResponse())
    }

    fun requestChangePasswordForUser(userId: String, password: String): Single<Boolean> {
        val node: ObjectNode = JsonNodeFactory.instance.objectNode().put("password", password)
        return checkError(wildfireApi.changePasswordForSubscriber(userId, node).setupThreads().checkResponse())
    }

    fun requestCheckPinCode(pinCode: String): Single<Boolean> {
        // The pin is passed straight to the API call, not placed in a JSON body.
        return checkError(wildfireApi.checkPin(pinCode).setupThreads().checkResponse())
    }

    fun requestCheckPinCodeStatus(): Single<Boolean> {
        val single = checkError(wildfireApi.checkPinCodeStatus().setupThreads())
        val responseMapper = WildfireResponseMapper(this, 10)
        val mapFunction = RxFunctionAdapter(13, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCheckStatusPaymentOrder(order: String): Single<StatusPaymentOrder> {
        val statusPaymentOrder: Single<StatusPaymentOrderEntity> = wildfireApi.getStatusPaymentOrder(order)
        val responseMapper = WildfireResponseMapper(this, 26)
        val mapFunction = RxFunctionAdapter(28, responseMapper)
        // This chain has no checkError at all, so API errors reach the caller unchanged. Adding
        // the wrapper would change what callers of the payment status check see on failure.
        return gj0.g_2(2, statusPaymentOrder, mapFunction)
    }

    fun requestChildUsers(): Single<List<User>> {
        val single = checkError(wildfireApi.getSubscribers().setupThreads())
        val entityMapper = WildfireEntityMapper(this, 5)
        val mapFunction = RxMapAdapter(12, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCompilationsByContentGroup(contentGroupId: String): Single<List<QuickFilter>> {
        // The device form factor comes from the headers provider on every call, so each
        // compilations request reflects the current device.
        val single = checkError(
            wildfireApi.getCompilationsForContentGroup(
                contentGroupId,
                wfHeadersProvider.provideDeviceFormFactor()
            ).setupThreads()
        )
        val responseMapper = WildfireResponseMapper(this, 13)
        val mapFunction = RxFunctionAdapter(12, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCompleteDownload(assetId: String): Completable {
        // This always throws and never returns a completable.
        throw NullPointerException()
    }

    fun requestConfirmAge21(isAge21Confirmed: Boolean): Single<Boolean> {
        // The flag is sent as a JSON boolean under "confirmedAge21".
        val node: ObjectNode = JsonNodeFactory.instance.objectNode().put("confirmedAge21", isAge21Confirmed)
        return checkError(wildfireApi.confirmAge21(node).setupThreads().checkResponse())
    }

    fun requestContentArea(contentAreaId: String, providerName: String?): Single<ContentArea> {
        // Ids shorter than 24 characters are resolved as named ids
        if (contentAreaId.length >= 24) {
            val contentAreaInfo: Single<ContentAreaResponse> = wildfireApi.getContentAreaInfo(contentAreaId)
            val responseMapper = WildfireResponseMapper(this, 12)
            val mapFunction = RxFunctionAdapter(10, responseMapper)
            val mapped = gj0.g_2<ContentArea>(2, contentAreaInfo, mapFunction)
            // The mapped area is combined with the id the caller passed in, so the result stays
            // tied to the requested id and not only to whatever the response carries.
            val idMapper = IdBoundMapper(this, contentAreaId)
            val idFunction = RxFunctionAdapter(11, idMapper)
            // checkError wraps the whole chain here, so failures from both the info mapping and
            // the id-bound step pass through it. In the other methods it wraps only the raw API
            // call.
            return checkError(io.reactivex.internal.operators.single.c_2(mapped, idFunction, 1) as Single<ContentArea>)
        }
        return requestContentAreaByNamedId(contentAreaId)
    }

    fun requestContentAreaPromotions(contentAreaId: String): Single<List<Promotion>> {
        val single = checkError(wildfireApi.promotions(contentAreaId))
        val contentMapper = WildfireContentMapper(this, 0)
        val mapFunction = FunctionAdapter(contentMapper, 24)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestContentAreas(providerName: String?): Single<List<ContentArea>> {
        // A null provider name is passed through to the API call unchanged.
        val single = checkError(wildfireApi.contentAreas(providerName))
        val responseMapper = WildfireResponseMapper(this, 3)
        val mapFunction = FunctionAdapter(responseMapper, 28)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestContentGroup(contentGroupId: String, offset: Int, limit: Int): Single<ContentGroup> {
        val contentGroupResponseById: Single<ContentGroupResponse> =
            wildfireApi.getContentGroupResponseById(contentGroupId, offset, limit)
        val crashLogMapper = CrashLogMapper(21)
        val source: w_2<*> = crashLogMapper(contentGroupResponseById) as w_2<*>
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(source, "source is null")
        val single = checkError(if (source is Single<*>) source else Single.wrap(source))
        val contentMapper = WildfireContentMapper(this, 1)
        val mapFunction = FunctionBridge(1, contentMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestContentGroups(
        contentAreaId: String,
        groupsLimit: Int,
        includeRestricted: Boolean
    ): Single<List<ContentGroup>> {
        // The arguments go to the API in a different order from this method's parameters:
        // includeRestricted comes before groupsLimit.
        val single = checkError(wildfireApi.getContentGroups(contentAreaId, includeRestricted, groupsLimit))
        val responseMapper = WildfireResponseMapper(this, 20)
        val mapFunction = RxFunctionAdapter(21, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCreateAdultProfile(updateUserData: UpdateUserData.Adult): Single<User> {
        // The same request body builder is used for the adult profile and, in
        // requestCreateKidsProfile, for the kids profile. Which endpoint is called is what
        // separates the two.
        val node: ObjectNode = requestBodyCreator.createUpdateProfileNode(updateUserData)
        val single = checkError(wildfireApi.createAdditionalProfile(node).setupThreads())
        val responseMapper = WildfireResponseMapper(this, 1)
        val mapFunction = FunctionAdapter(responseMapper, 26)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCreateKidsProfile(updateUserData: UpdateUserData.Kids): Single<User> {
        val node: ObjectNode = requestBodyCreator.createUpdateProfileNode(updateUserData)
        val single = checkError(wildfireApi.createKidsProfile(node).setupThreads())
        val entityMapper = WildfireEntityMapper(this, 2)
        val mapFunction = RxMapAdapter(7, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCreatePaymentOrder(
        productId: String,
        assetId: String?,
        promotionId: String?,
        campaignId: String?
    ): Single<PaymentOrderData> {
        val node: ObjectNode = requestBodyCreator.createPaymentOrder(productId, assetId, promotionId, campaignId)
        // Order creation is checked with checkResponseIsSuccess instead of checkError. It is then
        // mapped in two stages, mapper 8 and then mapper 9. The second stage consumes the output
        // of the first, so the two stages must stay in this order.
        val single = wildfireApi.createPaymentOrder(node).checkResponseIsSuccess()
        val entityMapper = WildfireEntityMapper(this, 8)
        val mapFunction = RxMapAdapter(18, entityMapper)
        val mapped = gj0.g_2<PaymentOrderEntity>(2, single, mapFunction)
        val orderMapper = WildfireEntityMapper(this, 9)
        val orderFunction = RxMapAdapter(19, orderMapper)
        return gj0.g_2(2, mapped, orderFunction)
    }

    fun requestCrew(crewId: String): Single<CrewDetails> {
        val crewInfo: Single<List<CrewResponse>> = wildfireApi.requestCrewInfo(crewId)
        // The crew id is bound into the mapper, so the details are built with the requested id
        // alongside the crew info list.
        val idMapper = IdBoundMapper(crewId, this, 2)
        val mapFunction = RxMapAdapter(14, idMapper)
        // The error check wraps the mapped result, so errors thrown during mapping also pass
        // through it.
        return checkError(gj0.g_2(2, crewInfo, mapFunction))
    }

    fun requestCrewRelatedAssets(crewId: String): Single<List<Asset>> {
        val single = checkError(wildfireApi.getCrewRelatedAssets(crewId))
        val entityMapper = WildfireEntityMapper(this, 16)
        val mapFunction = RxMapAdapter(29, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    /**
     * Channel ids are sent in request order under the key "assetIds". Duplicates are kept, and an
     * empty list sends an empty array.
     */
    fun requestCurrentPrograms(channelIds: List<String>): Single<List<Program>> {
        val instance = JsonNodeFactory.instance
        val node: ObjectNode = instance.objectNode()
        val assetIds: ArrayNode = instance.arrayNode()
        for (channelId in channelIds) {
            assetIds.add(channelId)
        }
        node.set<JsonNode>("assetIds", assetIds)
        val single = checkError(wildfireApi.requestCurrentPrograms(node))
        val entityMapper = WildfireEntityMapper(this, 21)
        val mapFunction = RxMapperAdapter(entityMapper, 4)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestDeleteAdditionalProfile(id: String): Completable {
        val single = checkError(wildfireApi.deleteAdditionalProfile(id).setupThreads().checkResponse())
        val crashLogMapper = CrashLogMapper(10)
        val crashLogFunction = RxFunctionAdapter(27, crashLogMapper)
        // The boolean result is dropped after the crash-log function is applied, and the request
        // completes as an a_2.
        return single.flatMapCompletable { crashLogFunction.apply(it) as Completable }
    }

    fun requestDislikeAsset(assetId: String, disliked: Boolean): Single<Boolean> {
        // Unlike the other checkResponse calls, this one does not call setupThreads.
        return checkError(wildfireApi.toggleDislike(assetId, disliked).checkResponse())
    }
    fun requestDownloadInfo(assetId: String): ResultSingle<PlayableInfo> {
        return wildfireApi.downloadInfo(assetId).checkError().map { response ->
            playableInfoResponseMapper.mapVodPlayable(response)
        }
    }

    fun requestEditAdditionalProfile(updateUserData: UpdateUserData): ResultCompletable {
        val body = requestBodyCreator.createUpdateProfileNode(updateUserData)
        return when (updateUserData) {
            is UpdateUserData.Adult -> wildfireApi.editAdditionalProfile(id = updateUserData.id!!, body)
            is UpdateUserData.Kids -> wildfireApi.editAdditionalProfile(id = updateUserData.id!!, body)
        }
    }

    fun requestEpg(channelId: String, from: String, to: String): ResultSingle<Epg> {
        // from and to are epoch milliseconds held as strings; they are cut down to day precision
        // in the device's default locale and time zone. A non-numeric string throws
        // NumberFormatException here, before any request is made.
        val dateFrom = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(from.toLong())
        val dateTo = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(to.toLong())
        return wildfireApi.liveChannelEpg(channelId, dateFrom, dateTo).checkError().map { response ->
            val data = epgResponseMapper.mapList(response)
            Epg(epgItems = data)
        }
    }

    fun requestEpisodePlayableInfo(
        assetId: String,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?
    ): ResultSingle<PlayableInfo> {
        return createVodPlayableInfoRequest(assetId, langCode = langCode, deviceCapabilities = deviceCapabilities)
    }

    fun requestEpisodePlayableInfoV3(
        assetId: String,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?
    ): ResultSingle<PlayableInfo> =
        createVodPlayableInfoRequestV3(assetId, langCode = langCode, deviceCapabilities = deviceCapabilities)

    fun requestEpisodes(
        assetId: String,
        seasonNumber: Int,
        offset: Int,
        limit: Int
    ): ResultSingle<List<Episode>> {
        // The API takes limit before offset, the reverse of this method's parameter order.
        return wildfireApi.fetchTvShowSeason(assetId, seasonNumber = seasonNumber, limit, offset).checkError().map(
            episodeResponseMapper::mapList
        )
    }

    fun requestEvent(assetId: String): ResultSingle<Asset> {
        return wildfireApi.fetchEvent(assetId).checkError().map { PackUtils.unpackJson(com.lordeLio.dto.assets.Asset::class.java, it.body() ?: throw General.NoDataError(0)) }.map { assetResponseMapper.mapSingle(it) ?: throw General.NoDataError(0) }
    }

    /**
     * Request filtered assets according to the filter parameters, sorting options and pagination
     * options
     */
    fun requestFilteredAssetsContentArea(
        selectedFilterVariantId: List<String>,
        quickFilterId: String?,
        sortingId: String?,
        offset: Int,
        limit: Int
    ): ResultSingle<List<Asset>> {
        val body = requestBodyCreator.createBodyForFilterRequest(
            filterElementIds = selectedFilterVariantId,
            compilationElementId = quickFilterId,
            filterSortElementId = sortingId,
            offset = offset,
            limit = limit
        )

        return wildfireApi.filterContentArea(body).checkError().map { response ->
            assetResponseMapper.mapList(response).orEmpty().filterNotNull()
        }
    }

    /**
     * Request filtered assets according to the filter parameters, sorting options and pagination
     * options
     */
    fun requestFilteredAssetsContentGroup(
        contentGroupId: String,
        quickFilterId: String?,
        sortingId: String?,
        offset: Int,
        limit: Int
    ): ResultSingle<List<Asset>> {
        val body = requestBodyCreator.createBodyForFilterRequest(
            contentGroupId = contentGroupId,
            compilationElementId = quickFilterId,
            filterSortElementId = sortingId,
            offset = offset,
            limit = limit
        )
        return wildfireApi.filterContentGroup(body).checkError().map { assetResponseMapper.mapList(it).orEmpty().filterNotNull() }
    }

    fun requestFiltersForContentArea(contentAreaId: String): ResultSingle<List<Filter>> {
        val body = requestBodyCreator.createBodyForFilterRequest(
            contentAreaId = contentAreaId
        )
        // This result is not passed through checkError.
        return wildfireApi.getFiltersForContentArea(body).map { allFiltersMapper(this, it) }
    }

    fun requestFreePlayAvailability(): ResultSingle<Boolean> {
        return wildfireApi.getAnonymousPlayAvailability().setupThreads().checkError().map {
            // The toggle entity carries the anonymous-play flag itself (as WFSession.getFreePlayToggle reads it).
            it.anonymousPlayAvailable
        }
    }

    fun requestInitAssetPurchase(assetId: String, password: String): ResultSingle<Boolean> {
        val body = requestBodyCreator.createConfirmPurchaseAsset(assetId, password)
        // Asset and product purchases share the same endpoint; only the body differs.
        return wildfireApi.initOrderFromAdditional(body).checkResponse().checkError()
    }

    fun requestInitProductPurchase(productId: String, password: String): ResultSingle<Boolean> {
        val body = requestBodyCreator.createConfirmPurchaseProduct(productId, password)
        return wildfireApi.initOrderFromAdditional(body).checkResponse().checkError()
    }

    fun requestLikeAsset(assetId: String, liked: Boolean): ResultSingle<Boolean> {
        return wildfireApi.toggleLike(assetId, liked).checkResponse().checkError()
    }

    fun requestLivePlayableInfo(assetId: String): ResultSingle<PlayableInfo> {
        // Live playback is requested with the live type and neither parameters nor body.
        return wildfireApi.playAsset(
            assetId,
            LC_TYPE,
            date = null,
            langCode = null
        ).checkError().map {
            playableInfoResponseMapper.mapLiveChannelPlayable(it)
        }
    }

    fun requestLivePlayableInfoV3(assetId: String): ResultSingle<PlayableInfo> {
        // The anonymous variant of the live request, with the same arguments as
        // requestLivePlayableInfo.
        return wildfireApi.playAssetAnonymous(
            assetId,
            LC_TYPE,
            date = null,
            langCode = null
        ).checkError().map {
            playableInfoResponseMapper.mapLiveChannelPlayable(it)
        }
    }

    /**
     * Sending request for the locale(language) changing at the server side
     */
    fun requestLocaleUpdating(language: String): ResultSingle<Boolean> {
        // The language is converted to the server's locale code before it is sent.
        val node = JsonNodeFactory.instance
            .objectNode()
            .put(KEY_LOCALE, convertLanguageCodeToWildfireRequestCode(language))
        // checkError is called with true here, unlike the other calls, which use the default.
        return wildfireApi.changeLocale(node).checkResponse().checkError(true)
    }

    fun requestLogin(login: String, password: String): ResultSingle<User> {
        val body = requestBodyCreator.createLoginRequestBody(login, password = password)
        // Unauthorized is not handled globally here, so a wrong login or password reaches the
        // caller as an error.
        return wildfireApi.login(body).checkError(ignoreSessionExpired = true).map {
            // The login endpoint answers with the signed-in Profile, mapped to the User as the
            // other two login methods map it.
            profileMapper.mapSingle(it)
        }
    }

    fun requestLoginWithOtp(phoneNumber: String, otp: String): ResultSingle<User> {
        val body = requestBodyCreator.createLoginRequestBody(
            phoneNumber,
            otp = otp
        )
        // defer postpones building the API call until subscription, so each subscription issues a
        // fresh request.
        return ResultSingle.defer { wildfireApi.login(body).checkError(ignoreSessionExpired = true) }.map {
            profileMapper.mapSingle(it)
        }
    }

    fun requestLoginWithToken(phoneNumber: String, token: String): ResultSingle<User> {
        val body = requestBodyCreator.createLoginRequestBody(phoneNumber, token = token)
        // As with password login, an unauthorized reply is passed through to the caller.
        return wildfireApi.login(body).checkError(ignoreSessionExpired = true).map {
            profileMapper.mapSingle(it)
        }
    }

    fun requestLogout(): ResultSingle<Boolean> {
        // The logout result is passed through checkResponse to give the Boolean.
        return wildfireApi.logout().checkResponse().checkError()
    }

    fun requestNewAssetsByContentGroup(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?
    ): ResultSingle<List<Asset>> {
        // This result is not passed through checkError.
        return wildfireApi.getAssetsByContentGroupId(contentGroupId, offset, limit, filters)
            .map { mapNewAssets(this, it) }
    }

    fun requestNewCgWithAssets(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?
    ): ResultSingle<ContentGroup> =
        wildfireApi.getNewContentGroupResponseById(contentGroupId, offset, limit, filters)
            .compose { cgWithAssetsMapper(it) }
            .doOnSuccess { fetchedContentGroup ->
                Log.d("Test", "getNewContentGroupResponseById recieved: $fetchedContentGroup")
            }
            .checkError()
            .map { contentGroupMapper.mapSingle(it) }

    fun requestNewContentArea(contentAreaId: String, providerName: String?): ResultSingle<ContentArea> {
        // The providerName argument is not used in this request.
        return wildfireApi.getContentAreaInfo(contentAreaId).setupThreads().map { contentAreaMapper.mapSingle(it) }
    }

    fun requestOrderProduct(
        productId: String,
        assetId: String?,
        isSpPlusBundle: Boolean,
        bundleProductId: String?
    ): ResultSingle<OrderStatusCode> {
        val body = JsonNodeFactory.instance
            .objectNode()
            .put(KEY_PRODUCT_ID, productId)
        // An absent or empty assetId leaves the key out of the body entirely, so the request
        // carries only productId.
        if (!assetId.isNullOrEmpty()) {
            body.put(KEY_ASSET_ID, assetId)
        }

        return wildfireApi.getOrderProduct(
            body,
            if (isSpPlusBundle) true else null,
            bundleProductId
        ).checkError().map { orderStatusCodeMapper.map(it) }
    }

    suspend fun requestOtp(phoneNumber: String?): Boolean {
        // Language comes from the "xx_YY" locale; falls back to "UK" when it has no such form
        val lang = headerProvider.provideLocale()
            .split("_")
            .let {
                // For example, "en_US" splits into ["en", "US"] and gives "EN", while "en" or
                // "en_US_x" gives "UK".
                if (it.size == 2) it.first().uppercase() else "UK"
            }
        val jsonNode = JsonNodeFactory.instance.objectNode().apply {
            put("phoneNumber", phoneNumber)
            put("language", lang)
        }
        // The OTP response body is ignored, so this returns true or throws and never returns
        // false.
        return handleCreateOtpApi { wildfireApi.generateOtp(jsonNode) }.getResultOrThrow<Unit>()
            .let { true }
    }

    /**
     * Like requestOtp, this returns true on success and throws on failure, so callers never see
     * false.
     */
    suspend fun requestOtpForRecovery(): Boolean =
        handleCreateOtpApi { wildfireApi.requestOtpForRecovery() }.let {
            it.getResultOrThrow()
            true
        }

    fun requestPackageProducts(
        productId: String,
        offset: Int,
        pageSize: Int,
    ): ResultSingle<List<RelatedProduct>> =
        wildfireApi.getIncludedProducts(productId, offset, pageSize)
            .checkError()
            .map { body -> relatedProductMapper.map(body) }

    fun requestPage(pageName: String): ResultSingle<String> =
        wildfireApi.configuration().map { extractPage(pageName, it) }
            .checkError()

    fun requestProductContentArea(productId: String): ResultSingle<List<ContentArea>> =
        wildfireApi.productContentAreas(productId).map { list -> list.map { contentAreaMapper.mapSingle(it) } }

    fun requestProfileSettings(): ResultSingle<ProfileSettings> {
        return wildfireApi
            .accountSettings()
            .setupThreads()
            .checkError()
            .map { profileSettingsMapper.mapSingle(it) }
    }

    fun requestPromoElements(promoZoneId: String): ResultSingle<List<PromoElement>> =
        wildfireApi
            .promotionsZone(promoZoneId)
            .checkError()
            .map { list -> list.body().orEmpty().map { promozoneMapper.mapSingle(it) } }

    fun requestPromoOrders(additionalProfile: Boolean): ResultSingle<PromoOrder> =
        wildfireApi.requestPromoOrders(additionalProfile)
            .checkError()
            .map { PromoOrder(orderMapper.map(it)) }

    fun requestPurchasedOrders(): ResultSingle<List<AvailableOrder>> =
        wildfireApi.getPurchasedOrders()
            .map { orders ->
                orderMapper.map(filterSvodOrders(this, orders))
            }
            .checkError()

    fun requestQuickFilterForContentArea(contentAreaId: String?): ResultSingle<List<QuickFilter>> {
        val jsonElements =
            requestBodyCreator.createBodyForFilterRequest(
                contentAreaId = contentAreaId,
            )
        // The group type is added after the creator builds the body. ObjectNode.put replaces any
        // existing "compilationGroupType" key, so this value always wins.
        jsonElements.apply {
            put("compilationGroupType", "CRISPS")
        }
        return wildfireApi
            .getCompilationsForContentArea(jsonElements)
            .map { list -> compilationQuickFilterMapper.mapList(list) }
    }

    fun requestRelatedAssets(assetId: String, limit: Int): ResultSingle<List<Asset>> =
        wildfireApi.related("vods", assetId, offset = 0, limit = limit)
            .checkError()
            .map { list -> mapRelatedAssetsResponse(this, list) }

    fun requestRemoveAllAssetsFromCG(contentGroupId: String): ResultCompletable {
        // The endpoint still gets a JSON body, here an empty object. Removing everything is chosen
        // by all = true, not by anything in the body.
        val body = JsonNodeFactory.instance.objectNode()
        return wildfireApi.removeAllAssetsFromCG(
            contentGroupId = contentGroupId,
            body = body,
            removeAll = true
        )
    }

    fun requestRemoveAssetsFromCG(
        contentGroupId: String,
        assetIds: List<String>
    ): ResultCompletable =
        JsonNodeFactory.instance
            .objectNode()
            .apply {
                // The ids go in as an "assetIds" array in list order. An empty list sends an empty
                // array, and duplicates are sent as given.
                set<ArrayNode>(
                    "assetIds",
                    JsonNodeFactory.instance.arrayNode().apply {
                        assetIds.forEach { assetId -> add(assetId) }
                    }
                )
            }
            .let { body ->
                wildfireApi.removeAssetsFromCG(
                    contentGroupId = contentGroupId,
                    body = body
                )
            }

    fun requestRemoveFromFavorites(assetId: String): ResultSingle<Boolean> =
        wildfireApi.removeFromFavorites(JsonNodeFactory.instance.arrayNode().add(assetId))
            .checkResponse()
            .checkError()

    fun requestRemoveFromWatchList(assetId: String): ResultSingle<Boolean> =
        wildfireApi.removeFromWatchlist(JsonNodeFactory.instance.arrayNode().add(assetId))
            .checkResponse()
            .checkError()

    fun requestResetPinCodeStatus(): ResultCompletable =
        wildfireApi.resetPinCodeStatus()

    fun requestResumeDownload(
        assetId: String,
        langCode: String,
        resolution: String
    ): ResultSingle<PlayableInfo> =
        null!!

    fun requestSearch(
        query: String,
        limit: Int,
        includeLiveChannels: Boolean
    ): ResultSingle<List<SearchResult>> =
        wildfireApi.predictiveSearch(query, limit, includeLiveChannels)
            .checkError()
            .map { list -> searchResultMapper.fromPredictionToSearchResult(list) }

    /**
     * A null groupId is passed through to the API unchanged. Errors from handleApi surface as
     * exceptions from getResultOrThrow, not as an empty group.
     */
    suspend fun requestShorts(groupId: String?, limit: Long): ShortsGroup =
        shortsCGResponseMapper.mapSingle(
            handleApi { wildfireApi.getShortsContentGroup(groupId = checkNotNull(groupId), limit = limit) }.getResultOrThrow()
        )

    suspend fun requestUpsellProducts(
        assetId: String,
        tierUpsellContext: TierUpsellContext
    ): List<AvailableOrder> {
        // handleApi wraps the suspend call, and getResultOrThrow turns a failed result into an
        // exception before the products are mapped into orders.
        return handleApi {
            wildfireApi.getUpsellProducts(
                assetId,
                tierUpsellContext.upsellCriteria.value,
                tierUpsellContext.targetQuality
            )
        }
            .getResultOrThrow()
            .let(orderMapper::map)
    }

    fun requestSuggestedOrders(assetId: String): Single<SuggestedOrders> {
        // This call is not given setupThreads, so it runs on whatever scheduler the caller
        // subscribes on.
        return wildfireApi.getSuggestedOrders(assetId)
            .checkError()
            .map { SuggestedOrders(orderMapper.map(it)) }
    }

    fun requestUserProfile(): Single<UserProfile> {
        return wildfireApi.subscriberSelf()
            .setupThreads()
            .checkError()
            .map { profileMapper.mapToUserProfile(it) }
    }

    fun requestVodPlayableInfo(
        assetId: String,
        timestamp: Long?,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?
    ): Single<PlayableInfo> {
        return createVodPlayableInfoRequest(assetId, timestamp, langCode, deviceCapabilities)
    }

    fun requestVodPlayableInfoV3(
        assetId: String,
        timestamp: Long?,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?
    ): Single<PlayableInfo> {
        return createVodPlayableInfoRequestV3(assetId, timestamp, langCode, deviceCapabilities)
    }

    fun requestTrailerPlayableInfo(assetId: String, positionIdx: Int): Single<PlayableInfo> {
        // positionIdx is not used, and trailers use the non-V3 request without device
        // capabilities.
        return createVodPlayableInfoRequest(assetId, deviceCapabilities = null)
    }

    fun requestStartDownload(assetId: String, langCode: String, resolution: String): Single<PlayableInfo> {
        throw NullPointerException()
    }

    fun sendPromocode(promocode: String): Single<PromoCodeData> {
        val body = JsonNodeFactory.instance.objectNode().put("promoCodeValue", promocode)
        // Here checkError comes after the mapping, so toPromoCode runs before the error check sees
        // the response.
        return wildfireApi.sendPromocode(body)
            .map { promocodeMapper.mapSingle(it) }
            .checkError()
    }

    fun requestUpdateUserProfile(updateUserData: UpdateUserData.Adult): Single<Boolean> {
        // The profile, PIN and email updates all go through updateProfile, each with its own body
        // from requestBodyCreator. The response body is replaced with true once checkError passes.
        return requestBodyCreator.createUpdateProfileNode(updateUserData)
            .let(wildfireApi::updateProfile)
            .setupThreads()
            .checkError()
            .map { true }
    }

    fun requestUpdatePinCode(pinCode: String): Single<Boolean> {
        return requestBodyCreator.createUpdatePin(pinCode)
            .let(wildfireApi::updateProfile)
            .setupThreads()
            .checkError()
            .map { true }
    }

    fun requestUpdateEmail(email: String): Single<Boolean> {
        return requestBodyCreator.createUpdateEmail(email)
            .let(wildfireApi::updateProfile)
            .setupThreads()
            .checkError()
            .map { true }
    }

    fun requestSwitchUser(userId: String, password: String): Single<User> {
        // The password goes in the request body, and the target userId goes in the path of
        // switchProfile.
        return requestBodyCreator.createSwitchUser(password)
            .let { wildfireApi.switchProfile(userId, it) }
            .setupThreads()
            .checkError()
            .map { profileMapper.mapSingle(it) }
    }

    fun requestSorting(): Single<List<Sorting>> {
        // checkError comes after the list mapping, so each entity is converted before the response
        // is checked.
        return wildfireApi.getSortingVariants()
            .map { sortingEntityList -> sortingMapper.mapList(sortingEntityList) }
            .checkError()
    }

    fun verifyCode(code: String): Completable {
        // verifyConnectDeviceCode is called with the URL from generateLoginUrl rather than a fixed
        // endpoint, so the code is sent to that URL.
        val deviceActivationUrl = generateLoginUrl()
        val verifyConnectDeviceCodeBody = VerifyConnectDeviceCodeBody().apply {
            this.code = code
        }
        return wildfireApi.verifyConnectDeviceCode(deviceActivationUrl, verifyConnectDeviceCodeBody)
            .checkResponse()
            .checkError(true)
            .ignoreElement()
    }

    fun requestTogglePurchaseRequirePassword(enable: Boolean): Completable {
        // The API takes the literal action "enable" or "disable" instead of a boolean.
        val action = if (enable) "enable" else "disable"
        return wildfireApi.togglePurchaseRequirePassword(action)
            .setupThreads()
            .checkResponse()
            .checkError()
            .flatMapCompletable { Completable.complete() } // just need to check error
    }

    fun requestToggleSwitchAdminRequirePassword(enable: Boolean): Completable {
        val action = if (enable) "enable" else "disable"
        return wildfireApi.toggleSwitchAdminRequirePassword(action)
            .setupThreads()
            .checkResponse()
            .checkError()
            .flatMapCompletable { Completable.complete() } // just need to check error
    }

    fun requestVerifyOtpForRecovery(otp: String): Completable {
        val jsonNode = JsonNodeFactory.instance.objectNode().put("otp", otp)
        // The request is subscribed, so it is sent and its failures fail the Completable. The call
        // runs on every subscription.
        return Completable.defer { wildfireApi.verifyRecoveryOtp(jsonNode) }
    }

    suspend fun requestOtp(phoneNumber: String, channel: OtpChannelType): Boolean {
        // Takes the part before "_" in the locale and uppercases it, for example "uk_UA" gives
        // "UK". Any locale that does not split into exactly two parts falls back to "UK".
        val countryCode = headerProvider.provideLocale().split("_")
            .takeIf { it.size == 2 }
            ?.get(0)
            ?.uppercase() ?: "UK"
        val generateOtpBody = JsonNodeFactory.instance.objectNode().apply {
            put("phoneNumber", phoneNumber)
            put("language", countryCode)
            put("channel", channel.name)
        }
        // getResultOrThrow throws on failure, so true is returned only when OTP creation
        // succeeded. The method never returns false.
        handleCreateOtpApi { wildfireApi.generateOtp(generateOtpBody) }.getResultOrThrow()
        return true
    }

    /**
     * observeOn puts downstream work, including the checkError and map steps chained after this
     * call, on the Android main thread. subscribeOn makes the network call run on the io scheduler
     * no matter where it sits in the chain.
     */
    fun <T> Single<T>.setupThreads(): Single<T> {
        return compose { upstream ->
            upstream.observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.computation())
                .subscribeOn(Schedulers.io())
        }
    }

    fun requestContentAreas(): Single<List<ContentArea>> =
        wildfireApi.contentAreas("").map { it.map(contentAreaMapper::mapSingle) }

    // Falls back to searching the full list of content areas when the direct lookup fails
    fun requestContentArea(contentAreaNamedId: String): Single<ContentArea> =
        wildfireApi.getContentAreaInfo(contentAreaNamedId).map { response ->
            contentAreaMapper.mapSingle(response)
        }.onErrorResumeNext {
            // Any failure of the direct lookup triggers the fallback, not only "not found". A
            // failed lookup therefore costs a second request, for the full area list.
            requestContentAreaByNamedId(contentAreaNamedId)
        }

    private fun requestContentAreaByNamedId(contentAreaNamedId: String): Single<ContentArea> =
        wildfireApi.contentAreas("").map { contentAreas ->
            contentAreas.find {
                // The id may match either areaId or uuid, so callers can pass either form.
                contentAreaNamedId == it.areaId || contentAreaNamedId == it.uuid
            }
                ?.let { contentAreaMapper.mapSingle(it) }
                ?: error("The try of finding CA with contentAreaId: $contentAreaNamedId failed")
        }

    /**
     * Returns an empty string instead of failing when the body or PAGES node is missing, so
     * callers get "" rather than an error.
     */
    private fun extractPage(page: String, response: Response<JsonNode>): String {
        val result = response.body()?.path(RESULT_PAGES) ?: return ""

        // Only Ukrainian and Russian device languages get their own locale key; every other
        // language falls back to en_US, e.g. "de" reads PAGES.en_US.<page>.
        val language = Locale.getDefault().language
        val locale = when (language) {
            "uk" -> "uk_UA"
            "ru" -> "ru_RU"
            else -> "en_US"
        }

        Timber.d("Got $locale locale for $language language ")

        // path() yields a missing node rather than null, and asText() on a missing node gives "",
        // so a missing locale or page also ends as "".
        return result.path(locale)?.path(page)?.asText() ?: ""
    }

    companion object {
        /**
         * Public const vals are inlined into every caller at compile time, so changing one of
         * these values only takes effect in code that is recompiled against it.
         */
        const val SESSION_OBTAIN_MAX_RETRY = 3

        /**
         * Declared as Long rather than Int so it can be passed directly where a Long second count
         * is expected, without a conversion at each call site.
         */
        const val SESSION_OBTAIN_RETRY_RATING_SEC = 1L
        /**
         * These two strings are compared as exact text wherever they are used, so renaming either
         * value breaks every lookup that still uses the old spelling.
         */
        const val WILDFIRE_OK_HTTP = "wildfire_ok_http"
        const val OK_HTTP_CLIENT = "OK_HTTP_CLIENT"

        /**
         * Relative path with no leading slash. It is joined to whatever base address the caller
         * uses, so adding a slash would change how the two are combined.
         */
        const val CONNECT_DEVICE_VERIFY_CODE_PATH = "partner-auth/access-code/verify"
        /**
         * Key under which page information is stored. Existing stored data stays readable only
         * while this text is unchanged.
         */
        const val SP_PAGES_INFO_PATH = "PAGES"

        /**
         * Short wire keys that tell live channels apart from VOD content. They are private, so
         * only this class depends on their exact text.
         */
        private const val WF_KEY_LIVE_CHANNEL = "lc"
        private const val WF_KEY_VOD = "vod"

        /**
         * Literal values sent for a toggle state. The server reads them as text, so their case and
         * spelling must stay exactly as written.
         */
        private const val DISABLE = "disable"
        private const val ENABLE = "enable"

        /**
         * Expected character count of a generated UUID. Anything that checks or truncates against
         * it assumes exactly 24 characters.
         */
        const val GENERATED_UUID_LENGTH = 24

        /**
         * Companion helpers take the service explicitly to reach its private mappers.
         */
        @JvmStatic fun channelsPageMapper(
            service: WildfireNetworkService,
            response: ChannelGroupPageResponse
        ): BidirectionalChannelsPage {
            // A missing page or channel list gives an empty page rather than an error.
            val channels = response.assetsPage?.channels?.mapNotNull { service.assetResponseMapper.mapSingle(it) }
                ?: emptyList()
            // Missing paging data defaults offset and total to 0, so an absent page reads as an
            // empty page starting at the start.
            val offset = response.assetsPage?.pageable?.offset ?: 0
            val total = response.assetsPage?.pageable?.total ?: 0
            return BidirectionalChannelsPage(channels, offset, total)
        }

        private fun promotionsByProductMapper(
            service: WildfireNetworkService,
            tariffs: List<ProductTariff>
        ) = tariffs.map { service.tariffMapper.mapSingle(it) }

        /**
         * Returns the ids as they come, with no mapping or de-duplication.
         */
        private fun activeFilterVariantIdsMapper(
            active: ActiveFilterIdsEntity
        ) = active.filterElementIds

        @JvmStatic fun allFiltersMapper(
            service: WildfireNetworkService,
            filters: List<FilterEntity>
        ) = service.filterMapper.mapList(filters)

        // Unpacks the first element of a successful body; otherwise emits a server or no-data error.
        @JvmStatic fun mapAssetResponse(response: q0_2<JsonNode>): w_2<com.lordeLio.dto.assets.Asset> {
            val rawResponse = response.raw()
            // Only a successful response with a non-null body is unpacked; a success with a null
            // body falls through to the error checks below.
            if (rawResponse.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Only element 0 of the body is unpacked, so the body is expected to be a
                    // non-empty array; any further elements are ignored.
                    return Single.just(PackUtils.unpackJson(com.lordeLio.dto.assets.Asset::class.java, body.get(0)))
                }
            }
            // A 5xx status becomes ServerError500 carrying rawResponse.C; every other failure,
            // including a success with no body, becomes NoDataError(0).
            if (is500Error(rawResponse.code)) {
                return Single.error(RemoteServerError.ServerError500(rawResponse.message))
            }
            return Single.error(General.NoDataError(0))
        }

        @JvmStatic fun assetMapper(
            service: WildfireNetworkService,
            it: com.lordeLio.dto.assets.Asset
        ): Asset? = service.assetResponseMapper.mapSingle(it)

        @JvmStatic fun assetTrailerUrlMapper(
            response: AssetTrailer
        ) = Trailer(url = response.url)

        // Subscribes and observes on the io scheduler.
        @JvmStatic fun <T> assetsByContentGroupScheduler(it: Single<T>): w_2<T> {
            val scheduler: r_2 = Schedulers.io()
            // The same scheduler is used for subscription and observation, so downstream work also
            // runs there; callers that touch UI state must switch threads themselves.
            return it.subscribeOn(scheduler).observeOn(scheduler)
        }

        /**
         * Maps only vodList; other parts of the content group response are dropped here, unlike
         * cgWithAssetsContentGroupMapper, which maps the whole group.
         */
        @JvmStatic fun assetsByContentGroupMapper(
            service: WildfireNetworkService,
            it: ContentGroupResponse
        ) = service.assetResponseMapper.mapList(it.vodList)

        /**
         * Maps avatars one by one, so output order and size match the input list.
         */
        @JvmStatic fun availableListAvatarsMapper(
            service: WildfireNetworkService,
            list: List<ImageEntity>
        ) = list.map { service.profileMapper.mapAvatar(it) }

        @JvmStatic fun availableOrdersMapper(
            service: WildfireNetworkService,
            it: List<OrderResponse>
        ) = service.orderMapper.map(it)

        /**
         * Keeps only subscription (SVOD) orders, as the available and purchased order lists do.
         */
        @JvmStatic fun filterSvodOrders(service: WildfireNetworkService, list: List<OrderResponse>) =
            list.filter { it.productType == OrderResponse.PRODUCT_TYPE_SVOD }

        @JvmStatic fun cancelSubscriptionMapper(
            service: WildfireNetworkService,
            it: OrderStatusCodeDTO
        ): OrderStatusCode = service.orderStatusCodeMapper.map(it)

        /**
         * Shares its mapping with requestCatchupPlayableInfoV3Mapper, so a change to
         * PlayableInfoResponseMapper.map affects both catchup paths.
         */
        @JvmStatic fun catchupPlayableInfoMapper(
            service: WildfireNetworkService,
            it: Catchup
        ): PlayableInfo = service.playableInfoResponseMapper.map(it)

        /**
         * Identical to catchupPlayableInfoMapper; the separate name keeps the catchup request
         * paths distinct.
         */
        @JvmStatic fun requestCatchupPlayableInfoV3Mapper(
            service: WildfireNetworkService,
            it: Catchup
        ): PlayableInfo = service.playableInfoResponseMapper.map(it)

        // Subscribes and observes on the io scheduler.
        @JvmStatic fun <T> cgWithAssetsMapper(it: Single<T>): w_2<T> {
            val scheduler: r_2 = Schedulers.io()
            // Same scheduler for both subscription and observation, as in
            // assetsByContentGroupScheduler; results are not delivered on the caller's thread.
            return it.subscribeOn(scheduler).observeOn(scheduler)
        }

        @JvmStatic fun cgWithAssetsContentGroupMapper(
            service: WildfireNetworkService,
            it: ContentGroupResponse
        ): ContentGroup = service.contentGroupMapper.mapSingle(it)

        @JvmStatic fun checkPinCodeStatusMapper(
            service: WildfireNetworkService,
            it: PinCodeStatus
        ): Boolean? = service.pinCodeStatusMapper.mapSingle(it)

        @JvmStatic fun checkStatusPaymentOrderMapper(
            service: WildfireNetworkService,
            it: StatusPaymentOrderEntity
        ): StatusPaymentOrder = service.statusPaymentOrderMapper.mapSingle(it)

        @JvmStatic fun childUsersMapper(
            service: WildfireNetworkService,
            profiles: List<Profile>
        ) = service.profileMapper.mapList(profiles)

        @JvmStatic fun mapAdultProfile(service: WildfireNetworkService, profile: Profile): User =
            service.profileMapper.mapSingle(profile)

        @JvmStatic fun mapKidsProfile(service: WildfireNetworkService, profile: Profile): User =
            service.profileMapper.mapSingle(profile)

        @JvmStatic fun mapContentArea(service: WildfireNetworkService, response: ContentAreaResponse): ContentArea =
            service.contentAreaMapper.mapSingle(response)

        @JvmStatic fun mapContentAreas(service: WildfireNetworkService, list: List<ContentAreaResponse>) =
            list.map { service.contentAreaMapper.mapSingle(it) }

        @JvmStatic fun mapCompilations(service: WildfireNetworkService, list: List<com.lordeLio.dto.filters.CompilationEntity>) =
            service.compilationQuickFilterMapper.mapList(list)

        @JvmStatic fun mapContentGroupsList(service: WildfireNetworkService, list: List<com.lordeLio.dto.content.ContentGroupInfoResponse>) =
            list.map { service.contentGroupInfoMapper.mapSingle(it) }

        @JvmStatic fun mapCrewRelatedAssets(service: WildfireNetworkService, list: List<com.lordeLio.dto.assets.Vod>) =
            service.assetResponseMapper.mapList(list)

        @JvmStatic fun mapCurrentPrograms(service: WildfireNetworkService, list: List<com.lordeLio.dto.live.ProgramEntity>) =
            list.map { service.programResponseMapper.mapSingle(it) }

        @JvmStatic fun mapContentAreaPromotions(service: WildfireNetworkService, list: List<com.lordeLio.dto.assets.Vod>) =
            list.map { service.promotionEntityMapper.mapSingle(it) }

        @JvmStatic fun mapPaymentOrder(service: WildfireNetworkService, entity: PaymentOrderEntity): PaymentOrderData =
            service.paymentOrderMapper.mapSingle(entity)

        @JvmStatic fun mapPromoOrder(service: WildfireNetworkService, list: List<OrderResponse>) =
            PromoOrder(service.orderMapper.map(list))

        @JvmStatic fun mapSuggestedOrders(service: WildfireNetworkService, list: List<OrderResponse>) =
            SuggestedOrders(service.orderMapper.map(list))

        @JvmStatic fun mapUserProfileFromProfile(service: WildfireNetworkService, profile: Profile): UserProfile =
            service.profileMapper.mapToUserProfile(profile)

        @JvmStatic fun mapBalance(service: WildfireNetworkService, entity: com.lordeLio.dto.billing.BalanceEntity): Balance =
            service.balanceResponseMapper.mapSingle(entity)

        @JvmStatic fun mapRelatedAssets(service: WildfireNetworkService, list: List<com.lordeLio.dto.assets.Asset>) =
            service.assetResponseMapper.mapList(list)

        @JvmStatic fun mapSearchResults(service: WildfireNetworkService, list: List<com.lordeLio.dto.search.SearchPrediction>) =
            service.searchResultMapper.fromPredictionToSearchResult(list)

        @JvmStatic fun mapVodPlayableInfo(service: WildfireNetworkService, mediaInfo: MediaInfo): PlayableInfo =
            service.playableInfoResponseMapper.mapVodPlayable(mediaInfo)

        // The live mappers repeat requestLivePlayableInfo's and requestLivePlayableInfoV3's map step.
        @JvmStatic fun mapLivePlayableInfo(service: WildfireNetworkService, mediaInfo: MediaInfo): PlayableInfo =
            service.playableInfoResponseMapper.mapLiveChannelPlayable(mediaInfo)

        @JvmStatic fun mapLivePlayableInfoV3(service: WildfireNetworkService, mediaInfo: MediaInfo): PlayableInfo =
            service.playableInfoResponseMapper.mapLiveChannelPlayable(mediaInfo)

        // requestPromoElements' map step: an empty body gives an empty list.
        @JvmStatic fun mapPromoElements(service: WildfireNetworkService, response: Response<List<com.lordeLio.dto.promozone.PromoZoneItemResponse>>) =
            response.body().orEmpty().map { service.promozoneMapper.mapSingle(it) }

        // requestEpg's map step.
        @JvmStatic fun mapEpgList(service: WildfireNetworkService, list: List<com.lordeLio.dto.live.EpgEntity>): Epg =
            Epg(epgItems = service.epgResponseMapper.mapList(list))

        @JvmStatic fun mapProfileSettings(service: WildfireNetworkService, settings: com.lordeLio.dto.account_settings.AccountSettings): ProfileSettings =
            service.profileSettingsMapper.mapSingle(settings)

        @JvmStatic fun mapSorting(service: WildfireNetworkService, list: List<com.lordeLio.dto.filters.SortingEntity>) =
            service.sortingMapper.mapList(list)

        @JvmStatic fun mapPromocode(service: WildfireNetworkService, response: com.lordeLio.dto.promocode.PromocodeResponse): PromoCodeData =
            service.promocodeMapper.mapSingle(response)

        @JvmStatic fun mapPackageProducts(service: WildfireNetworkService, list: List<com.lordeLio.dto.purchase.RelatedProduct>) =
            service.relatedProductMapper.map(list)

        @JvmStatic fun mapEpisodes(service: WildfireNetworkService, list: List<com.lordeLio.dto.assets.TvEpisode>) =
            service.episodeResponseMapper.mapList(list)

        @JvmStatic fun mapCreatePaymentOrder(service: WildfireNetworkService, response: Response<JsonNode>): PaymentOrderEntity =
            with(service) { response.checkWFError(PaymentOrderEntity::class) }

        @JvmStatic fun mapNewContentGroup(service: WildfireNetworkService, response: com.lordeLio.dto.content.ContentGroupV1Response<*>): ContentGroup =
            service.contentGroupMapper.mapSingle(response)

        // requestContentArea's fallback when the direct lookup fails: the area is looked up by its
        // named id in the full list.
        @JvmStatic fun mapContentAreaError(service: WildfireNetworkService, contentAreaId: String, error: Throwable): w_2<ContentArea> =
            service.requestContentAreaByNamedId(contentAreaId)

        // The area whose areaId or uuid is the named id, from the full list of areas.
        @JvmStatic fun mapContentAreaByNamedId(contentAreaNamedId: String, service: WildfireNetworkService, contentAreas: List<ContentAreaResponse>): ContentArea =
            contentAreas.find { contentAreaNamedId == it.areaId || contentAreaNamedId == it.uuid }
                ?.let { service.contentAreaMapper.mapSingle(it) }
                ?: error("The try of finding CA with contentAreaId: $contentAreaNamedId failed")

        // requestCrew's map step: the crew member with the requested id among the crew info list.
        @JvmStatic fun mapCrewWithId(crewId: String, service: WildfireNetworkService, list: List<CrewResponse>): CrewDetails =
            service.crewResponseMapper.mapList(list).first { it.uuid == crewId }

        // requestNewAssetsByContentGroup's map step: the page's assets as domain assets.
        @JvmStatic fun mapNewAssets(service: WildfireNetworkService, page: com.lordeLio.dto.content.PageableListAssets<*>): List<Asset> =
            service.assetResponseMapper.mapList(page.vodList).orEmpty().filterNotNull()

        // requestRelatedAssets' map step: a failed response or an empty body ends in a no-data error.
        @JvmStatic fun mapRelatedAssetsResponse(service: WildfireNetworkService, response: Response<List<com.lordeLio.dto.assets.Vod>>): List<Asset> {
            val body = response.body()
            if (!response.isSuccessful || body == null) throw General.NoDataError(0)
            return service.assetResponseMapper.mapList(body).orEmpty().filterNotNull()
        }

        // waitForSessionId's two interval steps, which ServiceListInvoker's cases 13 and 14 call.
        // The skip step: true while no session id is known and retries remain, so the tick is skipped.
        @JvmStatic fun isSessionReady(service: WildfireNetworkService, tick: Long): Boolean =
            service.headerProvider.provideSessionId().isBlank() && tick < WAIT_FOR_SESSION_ID_MAX_RETRIES

        // The filter step: a session id is known, or the retry limit is reached, so the source runs.
        @JvmStatic fun isSessionIdReady(service: WildfireNetworkService, tick: Long): Boolean =
            !service.headerProvider.provideSessionId().isBlank() || tick >= WAIT_FOR_SESSION_ID_MAX_RETRIES

        // A map step's bridge over the service's mapper function (MappingFunction.AsContentGroup):
        // the mapper is applied to the response as it is.
        @JvmStatic fun unwrapContentGroup(mapper: WildfireContentMapper, response: Any): Any? =
            mapper.invoke(response)
        /**
         * Polling is limited to tick indexes 0 to 3, so at most four checks are made before the
         * source runs anyway.
         */
        private const val WAIT_FOR_SESSION_ID_MAX_RETRIES = 3L
        private const val WAIT_FOR_SESSION_ID_RETRY_DELAY = 1L
        private const val KEY_LOCALE = "locale"
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_ASSET_ID = "assetId"
        private const val LC_TYPE = "lc"
        private const val RESULT_PAGES = "PAGES"
    }
}

// Piece: the other version of this class held in WildfireNetworkService.4 (constructor on WildfireApi and 15 mappers; remote.Get*RequestService requests with LoginBody, LoginWithTokenBody, CurrentProgramsBody, AssetInfoBody and PaymentBody, which no file declares), constructed by no line of the tree; waits in src/pending/java.
/*
package com.ixdezo.android.wildfire

 import com.lordeLio.dto.area.mapper.ContentAreaMapper
 import com.lordeLio.dto.area.mapper.PromotionEntityMapper
 import com.lordeLio.dto.assets.mapper.AssetResponseMapper
 import com.lordeLio.dto.assets.mapper.CrewResponseMapper
 import com.lordeLio.dto.assets.mapper.EpisodeResponseMapper
 import com.lordeLio.dto.billing.PaymentOrderEntity
 import com.lordeLio.dto.billing.mapper.PaymentOrderResponseMapper
 import com.lordeLio.dto.content.mapper.ContentGroupInfoMapper
 import com.lordeLio.dto.content.mapper.MobContentGroupMapper
 import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
 import com.lordeLio.dto.filters.mapper.FilterMapper
 import com.lordeLio.dto.live.mapper.EpgResponseMapper
 import com.lordeLio.dto.live.mapper.ProgramResponseMapper
 import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
 import com.lordeLio.dto.profile.Profile
 import com.lordeLio.dto.profile.mapper.ProfileMapper
 import com.lordeLio.util.is500Error
 import com.lordeLio.util.serialization.PackUtils
 import com.ixdezo.android.domain.exception.General
 import com.ixdezo.android.domain.exception.RemoteServerError
 import com.ixdezo.android.domain.model.asset.Asset
 import com.ixdezo.android.domain.model.billing.PaymentOrderData
 import com.ixdezo.android.domain.model.content.ContentArea
 import com.ixdezo.android.domain.model.content.ContentGroup
 import com.ixdezo.android.domain.model.live.epg.Epg
 import com.ixdezo.android.domain.model.login.User
 import com.ixdezo.android.domain.model.play.PlayableInfo
 import com.ixdezo.android.wildfire.network.api.WildfireApi
 import crew.Crew
 import io.reactivex.rxjava3.core.Completable
 import io.reactivex.rxjava3.core.Flowable
 import io.reactivex.rxjava3.core.Single
 import io.reactivex.rxjava3.schedulers.Schedulers
 import javax.inject.Inject
 import kotlinx.coroutines.CoroutineScope
 import kotlinx.coroutines.Dispatchers
 import kotlinx.coroutines.SupervisorJob
 import kotlinx.coroutines.cancel
 import kotlinx.coroutines.launch
 import okhttp3.RequestBody
 import remote.GetAllSeasonEpisodesRequestService
 import remote.GetAssetsRequestService
 import remote.GetCastAndCrewRequestService
 import remote.GetCatchupProgramsRequestService
 import remote.GetCatchupsRequestService
 import remote.GetContentAreaRequestService
 import remote.GetContentAreasRequestService
 import remote.GetContentGroupRequestService
 import remote.GetLiveChannelsRequestService
 import remote.GetQuickFiltersRequestService

class WildfireNetworkService @Inject constructor(
    private val wildfireApi: WildfireApi,
    private val profileMapper: ProfileMapper,
    private val assetResponseMapper: AssetResponseMapper,
    private val episodeResponseMapper: EpisodeResponseMapper,
    private val playableInfoResponseMapper: PlayableInfoResponseMapper,
    private val paymentOrderMapper: PaymentOrderResponseMapper,
    private val filterMapper: FilterMapper,
    private val compilationQuickFilterMapper: CompilationQuickFilterMapper,
    private val epgResponseMapper: EpgResponseMapper,
    private val programResponseMapper: ProgramResponseMapper,
    private val crewResponseMapper: CrewResponseMapper,
    private val contentAreaMapper: ContentAreaMapper,
    private val contentGroupInfoMapper: ContentGroupInfoMapper,
    private val contentGroupMapper: MobContentGroupMapper,
    private val promotionEntityMapper: PromotionEntityMapper
) : GetContentGroupRequestService, GetContentAreaRequestService, GetCatchupsRequestService,
    GetCastAndCrewRequestService, GetAssetsRequestService, GetLiveChannelsRequestService, GetCatchupProgramsRequestService,
    GetQuickFiltersRequestService, GetContentAreasRequestService, GetAllSeasonEpisodesRequestService {

    override fun requestLogin(msisdn: String, password: String): Single<User> =
        wildfireApi.login(LoginBody(msisdn, password)).map { profileMapper.mapSingle(it) }

    override fun requestLoginWithToken(loginBody: LoginWithTokenBody): Single<User> =
        wildfireApi.loginWithToken(SignInWithOtpBody(loginBody.token)).map { profileMapper.mapSingle(it) }

    override fun requestLoginWithOtp(loginBody: RequestBody): Single<User> {
        // Bridges the suspending signInWithOtp call into a Single, so callers get the same Rx
        // contract as the other login methods.
        return Single.create<Profile> { emitter ->
            // The request runs in its own scope, which is cancelled together with the subscription
            val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            // Disposing the subscription cancels the scope and the in-flight request. The
            // SupervisorJob keeps one failure from cancelling siblings in that scope.
            emitter.setCancellable { coroutineScope.cancel() }
            coroutineScope.launch {
                // runCatching turns any thrown exception, network or parsing, into onError instead
                // of letting it escape the coroutine.
                kotlin.runCatching {
                    wildfireApi.signInWithOtp(loginBody).body()
                }.onSuccess {
                    // Retrofit gives a null body for non-2xx responses, so that case is reported
                    // as a generic error rather than emitted as a profile.
                    it ?: return@onSuccess emitter.onError(
                        Throwable("Unknown Error has occurred.")
                    )

                    emitter.onSuccess(it)
                }.onFailure {
                    emitter.onError(it)
                }
            }
        }.map { profileMapper.mapSingle(it) }
    }


    /**
     * A non-2xx logout response yields false rather than an error. Only transport failures reach
     * onError.
     */
    override fun requestLogout(): Single<Boolean> = wildfireApi.logout().map { it.isSuccessful }

    override fun requestCreateAdultProfile(): Single<User> =
        wildfireApi.createAdultProfile().map(profileMapper::mapSingle)

    override fun requestCreateKidsProfile(): Single<User> =
        wildfireApi.createKidsProfile().map(profileMapper::mapSingle)

    /**
     * The response content is ignored. The Completable finishes whenever the call itself succeeds.
     */
    override fun requestDeleteAdditionalProfile(): Completable =
        wildfireApi.deleteAdditionalProfile().flatMapCompletable { Completable.complete() }

    override fun requestContentAreas(): Single<List<ContentArea>> =
        wildfireApi.contentAreas("").map(contentAreaMapper::mapList)

    // Falls back to searching the full list of content areas when the direct lookup fails
    override fun requestContentArea(contentAreaNamedId: String): Single<ContentArea> =
        wildfireApi.contentArea(contentAreaNamedId).map { response ->
            contentAreaMapper.mapSingle(response)
        }.onErrorResumeNext {
            // Any failure of the direct lookup triggers the fallback, not only "not found". A
            // failed lookup therefore costs a second request, for the full area list.
            requestContentAreaByNamedId(contentAreaNamedId)
        }

    private fun requestContentAreaByNamedId(contentAreaNamedId: String): Single<ContentArea> =
        wildfireApi.contentAreas("").map { contentAreas ->
            contentAreas.find {
                // The id may match either areaId or uuid, so callers can pass either form.
                contentAreaNamedId == it.areaId || contentAreaNamedId == it.uuid
            }
                ?.let { contentAreaMapper.mapSingle(it) }
                ?: error("The try of finding CA with contentAreaId: $contentAreaNamedId failed")
        }

    override fun requestContentAreaPromotions(): Single<List<Promotion>> =
        wildfireApi.contentAreas("").map(promotionEntityMapper::mapList)

    override fun requestCurrentPrograms(channelIds: List<String>): Single<List<CurrentProgramPreview>> {
        // Each channel's position in the input list is sent as its button number. For example,
        // ["a", "b"] becomes button 0 for "a" and button 1 for "b", so the caller's ordering
        // matters.
        val body = channelIds.mapIndexed { index, s ->
            CurrentProgramBody(
                button = index,
                channelId = s
            )
        }
        return wildfireApi.livePrograms(CurrentProgramsBody(body)).map(programResponseMapper::mapList)
    }

    override fun requestCrew(assetId: String): Single<Crew> =
        wildfireApi.assetCrew(assetId).map {
            // Only the first crew entry is used. An empty list fails the Single instead of
            // emitting an empty crew.
            it.firstOrNull()?.let(crewResponseMapper::mapSingle)
                ?: error("The list of Crew for the Asset: $assetId is empty")
        }

    override fun requestEpg(channelId: String, from: String, to: String): Single<Epg> =
        wildfireApi.epgForChannel(
            channelId,
            from,
            to
        ).map { Epg(programs = epgResponseMapper.mapList(it)) }

    override fun requestCrewRelatedAssets(crewId: String): Single<List<Asset>> =
        wildfireApi.crewRelated(crewId).map(assetResponseMapper::mapList)

    override fun requestContentGroups(): Single<List<ContentGroupInfo>> =
        wildfireApi.contentGroups("", "AreaScope").map(contentGroupInfoMapper::mapList)

    /**
     * Both the subscription and the mapping run on the IO scheduler, so callers must switch
     * threads themselves before touching UI.
     */
    override fun requestContentGroup(contentGroupNamedId: String): Single<ContentGroup> =
        wildfireApi.getContentGroup(contentGroupNamedId)
            .compose { it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()) }
            .map { contentGroup ->
                contentGroupMapper.mapSingle(contentGroup)
            }

    override fun requestFiltersForContentArea(contentAreaId: String): Single<List<Filter>> =
        wildfireApi.getFiltersForContentArea(contentAreaId).map(filterMapper::mapList)

    override fun requestCompilationsByContentGroup(contentGroupNamedId: String): Single<List<QuickFilter>> =
        wildfireApi.getCompilationsByContentGroup(contentGroupNamedId).map(compilationQuickFilterMapper::mapList)

    override fun requestNewCgWithAssets(): Single<List<ContentGroup>> =
        wildfireApi.getContentGroups("mobilehero", "IptvPackageScope")
            .compose { it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()) }
            .flatMap { contentGroupList ->
                Flowable.fromIterable(contentGroupList).flatMapSingle { contentGroupResponse ->
                    wildfireApi.filteredAssetsContentGroup(contentGroupResponse.id, "", null, null, "")
                        .map { pageableList ->
                            contentGroupMapper.mapSingle(contentGroupResponse)?.copy(assets = assetResponseMapper.mapList(pageableList.vodList))
                                ?: error("The mapping failed for content group ${contentGroupResponse.id}")
                        }
                }.filter { contentGroup ->
                    contentGroup.assets.isNotEmpty()
                }.toList()
            }

    /**
     * Page and pageSize are forwarded as given, while filter and sort are sent as empty strings.
     */
    override fun requestNewAssetsByContentGroup(contentGroupNamedId: String, page: Int, pageSize: Int, offset: Int): Single<List<Asset>> =
        wildfireApi.filteredAssetsContentGroup(contentGroupNamedId, "", page, pageSize, "").map {
            assetResponseMapper.mapList(it.vodList)
        }

    override fun requestFilteredAssetsContentArea(
        contentAreaId: String,
        filteredKey: String,
        page: Int?,
        pageSize: Int?,
        sortKey: String
    ): Single<List<Asset>> =
        wildfireApi.filteredAssetsContentArea(contentAreaId, filteredKey, page, pageSize, sortKey).map(assetResponseMapper::mapList)

    override fun requestEvent(assetId: String): Single<Asset> =
        wildfireApi.event(assetId).flatMap<com.lordeLio.dto.assets.Asset> { response ->
            val rawResponse = response.raw()
            val body = response.body()
            // Both conditions are needed, because a successful status with an empty body would
            // otherwise reach the unpacker with null.
            if (rawResponse.isSuccessful && body != null) {
                // The body is unpacked with PackUtils rather than deserialized directly by the API
                // layer.
                Single.just(PackUtils.unpackJson(com.lordeLio.dto.assets.Asset::class.java, body))
            } else {
                // 5xx responses become a server error carrying the HTTP message. Every other
                // failure, including a successful response with no body, becomes NoDataError(0).
                if (rawResponse.code.is500Error()) {
                    Single.error(RemoteServerError.ServerError500(rawResponse.message))
                } else {
                    Single.error(General.NoDataError(0))
                }
            }
        }.map(assetResponseMapper::mapSingle)

    override fun requestDownloadInfo(assetId: String, purchaseId: String, index: Int): Single<PlayableInfo> {
        return wildfireApi.requestDownloadInfo(
            assetId,
            AssetInfoBody(
                externalPurchaseId = purchaseId,
                index = index
            )
        ).map(playableInfoResponseMapper::mapVodPlayable)
    }

    override fun requestCreatePaymentOrder(paymentBody: PaymentBody): Single<PaymentOrderData> {
        // The domain payment body is converted to the request format before the call. The response
        // then goes through checkWFError before it is mapped, so checkWFError decides which
        // responses reach the mapper.
        val orderBody = paymentOrderMapper.mapPaymentOrderBody(paymentBody)

        return wildfireApi.createPaymentOrder(orderBody).map { response ->
            response.checkWFError(PaymentOrderEntity::class)
        }
            .map {
                paymentOrderMapper.mapSingle(it)
            }
    }

    override fun requestEpisodes(assetId: String, seasonId: String): Single<List<Asset>> =
        wildfireApi.getAllSeasonEpisodes(assetId, seasonId).map(episodeResponseMapper::mapList)

    override fun requestFilteredAssetsContentGroup(
        contentGroupNamedId: String,
        filteredKey: String,
        sortKey: String
    ): Single<List<Asset>> =
        wildfireApi.filteredAssetsContentGroup(contentGroupNamedId, filteredKey, sortKey)
            .map { assetResponseMapper.mapList(it) }

    override fun requestFreePlayAvailability(): Single<Boolean> {
        return wildfireApi.getFreePlayToggle().map { it.anonymousPlayAvailable }
    }

    override fun requestLivePlayableInfo(assetId: String): Single<PlayableInfo> {
        return wildfireApi.requestLiveChannelInfo(assetId).map(playableInfoResponseMapper::mapLiveChannelPlayable)
    }

    override fun requestLivePlayableInfoV3(assetId: String): Single<PlayableInfo> {
        return wildfireApi.requestLiveChannelInfoV3(assetId).map(playableInfoResponseMapper::mapLiveChannelPlayable)
    }
}
*/

// Piece: the other version of this class held in WildfireNetworkService.5 (datasource.*Api requests on the userContent/purchase/content/playback retrofit APIs and request helper, which no file declares), constructed by no line of the tree; waits in src/pending/java.
/*
package com.ixdezo.android.wildfire

 import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
 import com.lordeLio.dto.area.mapper.ContentAreaMapper
 import com.lordeLio.dto.area.mapper.ProductContentAreaMapper
 import com.lordeLio.dto.assets.mapper.AssetResponseMapper
 import com.lordeLio.dto.content.mapper.MobContentGroupMapper
 import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
 import com.lordeLio.dto.filters.mapper.SortingMapper
 import com.lordeLio.dto.play.MediaInfo
 import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
 import com.lordeLio.dto.profile.mapper.ProfileMapper
 import com.lordeLio.dto.promocode.mapper.PromocodeResponseMapper
 import com.lordeLio.dto.promozone.mapper.PromoZoneResponseMapper
 import com.lordeLio.dto.purchase.mapper.OrderMapper
 import com.lordeLio.dto.purchase.mapper.OrderStatusCodeMapper
 import com.lordeLio.dto.purchase.mapper.RelatedProductMapper
 import com.lordeLio.dto.search.mapper.SearchResultMapper
 import com.fasterxml.jackson.databind.JsonNode
 import com.fasterxml.jackson.databind.ObjectMapper
 import com.ixdezo.android.domain.exception.General
 import com.ixdezo.android.domain.model.billing.OrderStatusCode
 import com.ixdezo.android.domain.model.content.ContentArea
 import com.ixdezo.android.domain.model.content.ContentGroup
 import com.ixdezo.android.domain.model.login.ProfileSettings
 import com.ixdezo.android.domain.model.login.User
 import com.ixdezo.android.domain.model.login.UserProfile
 import com.ixdezo.android.domain.model.menu.service.PromoOrder
 import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
 import com.ixdezo.android.domain.model.play.PlayableInfo
 import com.ixdezo.android.domain.model.promocode.PromoCodeData
 import datasource.AssetApi
 import datasource.AuthApi
 import datasource.ContentApi
 import datasource.FilterApi
 import datasource.PageApi
 import datasource.PlayerApi
 import datasource.ProfileApi
 import datasource.PromoApi
 import datasource.PurchaseApi
 import datasource.SearchApi
 import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
 import io.reactivex.rxjava3.core.Completable
 import io.reactivex.rxjava3.core.Single
 import io.reactivex.rxjava3.core.SingleTransformer
 import io.reactivex.rxjava3.schedulers.Schedulers
 import java.util.Locale
 import kotlinx.coroutines.CoroutineScope
 import kotlinx.coroutines.Dispatchers
 import kotlinx.coroutines.SupervisorJob
 import kotlinx.coroutines.cancel
 import kotlinx.coroutines.launch
 import retrofit2.Response
 import timber.log.Timber

/**
 * Network service that requests Wildfire data and maps the responses to domain models.
 */
class WildfireNetworkService(
    private val profileMapper: ProfileMapper,
    private val profileSettingsMapper: ProfileSettingsMapper,
    private val assetResponseMapper: AssetResponseMapper,
    private val playableInfoResponseMapper: PlayableInfoResponseMapper,
    private val sortingMapper: SortingMapper,
    private val compilationQuickFilterMapper: CompilationQuickFilterMapper,
    private val promocodeMapper: PromocodeResponseMapper,
    private val promozoneMapper: PromoZoneResponseMapper,
    private val orderMapper: OrderMapper,
    private val relatedProductMapper: RelatedProductMapper,
    private val orderStatusCodeMapper: OrderStatusCodeMapper,
    private val searchResultMapper: SearchResultMapper,
    private val contentAreaMapper: ContentAreaMapper,
    private val contentGroupMapper: MobContentGroupMapper,
    private val productContentAreaMapper: ProductContentAreaMapper,
) : ProfileApi, ContentApi, PlayerApi, PurchaseApi, AssetApi, SearchApi, FilterApi, PromoApi, AuthApi,
    PageApi {

    companion object {
        private const val RESULT_PAGES = "PAGES"
    }

    /**
     * Returns an empty string instead of failing when the body or PAGES node is missing, so
     * callers get "" rather than an error.
     */
    private fun extractPage(page: String, response: Response<JsonNode>): String {
        val result = response.body()?.path(RESULT_PAGES) ?: return ""

        // Only Ukrainian and Russian device languages get their own locale key; every other
        // language falls back to en_US, e.g. "de" reads PAGES.en_US.<page>.
        val language = Locale.getDefault().language
        val locale = when (language) {
            "uk" -> "uk_UA"
            "ru" -> "ru_RU"
            else -> "en_US"
        }

        Timber.d("Got $locale locale for $language language ")

        // path() yields a missing node rather than null, and asText() on a missing node gives "",
        // so a missing locale or page also ends as "".
        return result.path(locale)?.path(page)?.asText() ?: ""
    }

    override fun requestUpdateUserProfile(profile: UserProfile): Single<Boolean> =
        request { userContentRetrofitAPI.updateUserProfile(profile) }
            .map { it.isSuccessful }
            .applySchedulers()

    override fun requestUpdatePinCode(currentPinCode: String, newPinCode: String): Single<Boolean> =
        request { userContentRetrofitAPI.updatePinCode(currentPinCode, newPinCode) }
            .map { it.isSuccessful }
            .applySchedulers()

    override fun requestProfileSettings(): Single<ProfileSettings> =
        request { userContentRetrofitAPI.getSettings() }
            .map(profileSettingsMapper::mapSingle)
            .applySchedulers()

    override fun requestToggleSwitchAdminRequirePassword(required: Boolean): Completable =
        request { userContentRetrofitAPI.toggleSwitchAdminRequirePassword(required) }
            .flatMapCompletable { Completable.complete() }
            .applySchedulers()

    override fun requestTogglePurchaseRequirePassword(required: Boolean): Completable =
        request { userContentRetrofitAPI.togglePurchaseRequirePassword(required) }
            .flatMapCompletable { Completable.complete() }
            .applySchedulers()

    override fun requestSuggestedOrders(): Single<SuggestedOrders> =
        request { userContentRetrofitAPI.getSuggestedOrders() }
            .map(orderMapper::map)
            .map(::SuggestedOrders)
            .applySchedulers()

    override fun requestPromoOrders(): Single<PromoOrder> =
        request { userContentRetrofitAPI.getPromoOrders() }
            .map(orderMapper::map)
            .map(::PromoOrder)
            .applySchedulers()

    override fun requestPurchasedOrders() =
        request { purchaseSubscriptionRetrofitAPI.getPurchasedOrders() }
            .map {
                // Every returned order is flagged as purchased before mapping, so the mapper sees
                // these as owned orders.
                for (response in it) {
                    response.isPurchased = true
                }
                it
            }
            .map { orders -> orderMapper.map(orders.filter { it.productType == "SVOD" }) }
            .applySchedulers()

    override fun requestNewContentArea(): Single<ContentArea> =
        request { contentRetrofitAPI.getNewContentArea() }
            .map(contentAreaMapper::mapSingle)
            .applySchedulers()

    /**
     * Threads are switched before the error log and the mapping, so mapping runs on the main
     * thread, unlike the methods that use applySchedulers at the end.
     */
    override fun requestNewCgWithAssets(equalizer: String?, limit: Int): Single<ContentGroup> =
        request { contentRetrofitAPI.getNewCgWithAssets(equalizer, limit) }
            .compose(setupThreads())
            .doOnError { Timber.e(it) }
            .map { contentGroupMapper.mapSingle(it) }

    override fun requestResumeDownload(assetId: String, sessionId: String): Single<PlayableInfo> =
        request { playbackRetrofitAPI.resumeDownload(assetId, sessionId) }
            .map(playableInfoResponseMapper::mapVodPlayable)
            .applySchedulers()

    override fun requestStartDownload(mediaInfo: MediaInfo): Single<PlayableInfo> {
        return request { initDownload(mediaInfo) }
            .map(playableInfoResponseMapper::mapVodPlayable)
            .applySchedulers()
    }

    override fun requestSearch(query: String) =
        request { searchRetrofitAPI.doSearch(query) }
            .map { searchResultMapper.fromPredictionToSearchResult(it) }
            .applySchedulers()

    override fun requestSorting(contentAreaId: String) =
        request { filterRetrofitAPI.getSortings(contentAreaId) }
            .map { sortingMapper.mapList(it) }
            .applySchedulers()

    override fun requestQuickFilterForContentArea(contentAreaId: String) =
        request { filterRetrofitAPI.getCompilationQuickFilter(contentAreaId) }
            .map { compilationQuickFilterMapper.mapList(it) }
            .applySchedulers()

    override fun requestProductContentArea(packageId: String) =
        request { contentRetrofitAPI.getProductContentAreas(packageId) }
            .map { productContentAreaMapper.mapList(it) }
            .applySchedulers()

    override fun requestPromoElements(sectionId: String) =
        request { promozoneRetrofitAPI.requestPromoZoneElements(sectionId) }
            .map { promozoneMapper.mapList(it.body()) }
            .applySchedulers()

    /**
     * Unlike most methods here, the HTTP status is checked explicitly before mapping.
     */
    override fun requestRelatedAssets(assetId: String) =
        request { contentRetrofitAPI.requestRelatedAssets(assetId) }
            .flatMap { response ->
                val body = response.body()
                // A failed response or an empty body ends in a no-data error
                (if (response.isSuccessful && body != null) Single.just(body)
                else Single.error(General.NoDataError(0)))
                    .map { assetResponseMapper.mapList(it) }
            }
            .applySchedulers()

    override fun requestOrderProduct(orderId: String): Single<OrderStatusCode> =
        request { purchaseSubscriptionRetrofitAPI.requestOrderProduct(orderId) }
            .map(orderStatusCodeMapper::map)
            .applySchedulers()

    override fun requestPackageProducts(packageId: String?) =
        request { purchaseSubscriptionRetrofitAPI.requestPackageProducts(packageId) }
            .map(relatedProductMapper::map)
            .applySchedulers()

    override fun sendPromocode(promocode: String): Single<PromoCodeData> =
        request { userCodeRetrofitAPI.sendPromoCode(promocode) }
            .map(promocodeMapper::mapSingle)
            .applySchedulers()

    override fun requestUpdateEmail(email: String, updateType: String?): Single<Boolean> =
        request { userAuthRetrofitAPI.updateEmail(email, updateType) }
            .map { response -> response.isSuccessful }
            .applySchedulers()

    /**
     * Builds the JSON body by hand and calls a suspending API from a coroutine, because this
     * endpoint is not exposed through the request helper used by the other methods.
     */
    override fun requestVerifyOtpForRecovery(contactData: String, otp: String): Completable {
        val node = ObjectMapper().createObjectNode()
            .put("usernameOrEmailOrPhone", contactData)
            .put("otp", otp)
        return Completable.create { emitter ->
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            // Disposing the Completable cancels the scope, which cancels the in-flight call;
            // without this the coroutine would outlive the subscriber.
            emitter.setCancellable { scope.cancel() }
            scope.launch {
                // Any exception, including a cancellation raised by scope.cancel(), is reported as
                // an error; a successful return counts as completion whatever the server body
                // holds.
                try {
                    userAuthRetrofitAPI.verifyOtpForRecovery(node)
                    emitter.onComplete()
                } catch (e: Exception) {
                    // tryOnError instead of onError, so an error arriving after disposal is
                    // dropped rather than sent to the global RxJava error handler.
                    emitter.tryOnError(e)
                }
            }
        }
    }

    override fun requestPage(cmsToken: String, pageName: String): Single<String> =
        request { contentRetrofitAPI.getCmsPageContent(cmsToken) }
            .map { extractPage(pageName, it) }
            .applySchedulers()

    override fun requestUserProfile(): Single<UserProfile> =
        request { userContentRetrofitAPI.getUserProfile() }
            .map(profileMapper::mapToUserProfile)
            .applySchedulers()

    override fun requestSwitchUser(sgoInfoId: String, pinCode: String?): Single<User> =
        request { userContentRetrofitAPI.switchUser(sgoInfoId, pinCode) }
            .map(profileMapper::mapSingle)
            .applySchedulers()

    /**
     * Requests run on the IO scheduler and results are delivered on the Android main thread, so
     * subscribers must not block.
     */
    private fun <T : Any> setupThreads(): SingleTransformer<T, T> = SingleTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
*/
