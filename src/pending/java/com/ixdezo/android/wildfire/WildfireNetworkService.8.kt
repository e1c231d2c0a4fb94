package com.ixdezo.android.wildfire

import android.util.Log
import com.lordeLio.network.request.RequestBodyCreator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashLogMapper
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.wildfire.network.api.WildfireApi
import datasource.AssetApi
import datasource.CastAndCrewRowPreviewCreator
import datasource.ContentGroupRowPreviewCreator
import datasource.DefaultEmptyRowPreviewCreator
import datasource.EpgApi
import datasource.EpisodeListRowPreviewCreator
import datasource.EventApi
import datasource.PlaybackApi
import datasource.ProfileApi
import datasource.PurchaseApi
import ui.paymenterror.ResultCompletable
import io.reactivex.Single as ResultSingle
import java.text.SimpleDateFormat
import java.util.Locale

class WildfireNetworkService(
    private val wildfireApi: WildfireApi,
    private val requestBodyCreator: RequestBodyCreator
) : ContentGroupRowPreviewCreator,
    ProfileApi,
    EpgApi,
    CastAndCrewRowPreviewCreator,
    AssetApi,
    PlaybackApi,
    DefaultEmptyRowPreviewCreator,
    PurchaseApi,
    EventApi,
    EpisodeListRowPreviewCreator {

    companion object {
        private const val KEY_LOCALE = "locale"
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_ASSET_ID = "assetId"
        private const val LC_TYPE = "lc"
    }

    fun requestDownloadInfo(assetId: String): ResultSingle<PlayableInfo> {
        return wildfireApi.downloadInfo(assetId).checkError().map { response ->
            response.toPlayableInfo()
        }
    }

    override fun requestEditAdditionalProfile(updateUserData: UpdateUserData): ResultCompletable {
        val body = requestBodyCreator.createUpdateProfileNode(updateUserData)
        return when (updateUserData) {
            is UpdateUserData.Adult -> wildfireApi.editAdditionalProfile(id = updateUserData.id!!, body)
            is UpdateUserData.Kids -> wildfireApi.editAdditionalProfile(id = updateUserData.id!!, body)
        }
    }

    override fun requestEpg(channelId: String, from: String, to: String): ResultSingle<Epg> {
        // from and to are epoch milliseconds held as strings; they are cut down to day precision
        // in the device's default locale and time zone. A non-numeric string throws
        // NumberFormatException here, before any request is made.
        val dateFrom = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(from.toLong())
        val dateTo = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(to.toLong())
        return wildfireApi.liveChannelEpg(channelId, dateFrom, dateTo).checkError().map { response ->
            val data = response.data?.firstOrNull()
            data?.programs.epgFromDtos()
        }
    }

    override fun requestEpisodePlayableInfo(
        assetId: String,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?
    ): ResultSingle<PlayableInfo> {
        return createVodPlayableInfoRequest(assetId, languageCode = langCode, capabilities = deviceCapabilities)
    }

    override fun requestEpisodePlayableInfoV3(
        assetId: String,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?
    ): ResultSingle<PlayableInfo> =
        createVodPlayableInfoRequestV3(assetId, languageCode = langCode, capabilities = deviceCapabilities)

    fun requestEpisodes(
        assetId: String,
        seasonNumber: Int,
        offset: Int,
        limit: Int
    ): ResultSingle<List<Episode>> {
        // The API takes limit before offset, the reverse of this method's parameter order.
        return wildfireApi.fetchTvShowSeason(assetId, number = seasonNumber, limit, offset).checkError().map(
            ::episodeListFromDto
        )
    }

    override fun requestEvent(assetId: String): ResultSingle<Asset> {
        return wildfireApi.fetchEvent(assetId).checkError().mapBodyNotNull(CrashLogMapper::assetFromDto)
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
            selectedFilterVariantId = selectedFilterVariantId,
            quickFilterId = quickFilterId,
            sortingId = sortingId,
            pageNumber = offset,
            pageSize = limit
        )

        return wildfireApi.filterContentArea(body).checkError().map { response ->
            response.content.filterTypeCGWithContainerFromDto()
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
            quickFilterId = quickFilterId,
            sortingId = sortingId,
            pageNumber = offset,
            pageSize = limit
        )
        return wildfireApi.filterContentGroup(body).checkError().map(::filterTypeCGWithContainerFromDto)
    }

    fun requestFiltersForContentArea(contentAreaId: String): ResultSingle<List<Filter>> {
        val body = requestBodyCreator.createBodyForFilterRequest(
            contentAreaId = contentAreaId
        )
        // This result is not passed through checkError.
        return wildfireApi.getFiltersForContentArea(body).map(::filtersFromListDto)
    }

    override fun requestFreePlayAvailability(): ResultSingle<Boolean> {
        return wildfireApi.getAnonymousPlayAvailability().setupThreads().checkError().map {
            // Free play counts as available only when remainingSeconds is present and positive;
            // null or zero both give false.
            it.remainingSeconds.let { freeTimeRemaining ->
                freeTimeRemaining != null && freeTimeRemaining > 0
            }
        }
    }

    override fun requestInitAssetPurchase(assetId: String, password: String): ResultSingle<Boolean> {
        val body = requestBodyCreator.createConfirmPurchaseAsset(assetId, password)
        // Asset and product purchases share the same endpoint; only the body differs.
        return wildfireApi.initOrderFromAdditional(body).checkResponse().checkError()
    }

    override fun requestInitProductPurchase(productId: String, password: String): ResultSingle<Boolean> {
        val body = requestBodyCreator.createConfirmPurchaseProduct(productId, password)
        return wildfireApi.initOrderFromAdditional(body).checkResponse().checkError()
    }

    override fun requestLikeAsset(assetId: String, liked: Boolean): ResultSingle<Boolean> {
        return wildfireApi.toggleLike(assetId, liked).checkResponse().checkError()
    }

    override fun requestLivePlayableInfo(assetId: String): ResultSingle<PlayableInfo> {
        // Live playback is requested with the live type and neither parameters nor body.
        return wildfireApi.playAsset(
            assetId,
            LC_TYPE,
            params = null,
            body = null
        ).checkError().map {
            it.toPlayableInfo()
        }
    }

    override fun requestLivePlayableInfoV3(assetId: String): ResultSingle<PlayableInfo> {
        // The anonymous variant of the live request, with the same arguments as
        // requestLivePlayableInfo.
        return wildfireApi.playAssetAnonymous(
            assetId,
            LC_TYPE,
            params = null,
            body = null
        ).checkError().map {
            it.toPlayableInfo()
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
        return wildfireApi.login(body).checkError(handleUnauthorized = false).map {
            // A response without a subscriber maps to null instead of a User; the same rule holds
            // in the other two login methods.
            val subscriber = it.subscriber?.toUser() ?: return@map null
            val resultUser = if (it.additional != null) {
                // Additional profiles are attached to the main subscriber only when the response
                // lists them; otherwise the subscriber keeps its own additionalUsers value.
                subscriber.copy(additionalUsers = it.additional.map(SubscriberDto::toUser))
            } else {
                subscriber
            }
            resultUser
        }
    }

    fun requestLoginWithOtp(phoneNumber: String, otp: String): ResultSingle<User> {
        val body = requestBodyCreator.createLoginRequestBody(
            phoneNumber,
            otp = otp
        )
        // defer postpones building the API call until subscription, so each subscription issues a
        // fresh request.
        return ResultSingle.defer { wildfireApi.loginWithOtp(body).checkError() }.map {
            val subscriber = it.subscriber?.toUser() ?: return@map null
            val resultUser = if (it.additional != null) {
                subscriber.copy(additionalUsers = it.additional.map(SubscriberDto::toUser))
            } else {
                subscriber
            }
            resultUser
        }
    }

    fun requestLoginWithToken(phoneNumber: String, token: String): ResultSingle<User> {
        val body = requestBodyCreator.createLoginRequestBody(phoneNumber, token = token)
        // As with password login, an unauthorized reply is passed through to the caller.
        return wildfireApi.login(body).checkError(handleUnauthorized = false).map {
            val subscriber = it.subscriber?.toUser() ?: return@map null
            val resultUser = if (it.additional != null) {
                subscriber.copy(additionalUsers = it.additional.map(SubscriberDto::toUser))
            } else {
                subscriber
            }
            resultUser
        }
    }

    fun requestLogout(): ResultSingle<Boolean> {
        // The logout result is passed through checkResponse to give the Boolean.
        return wildfireApi.logout().checkError().map(ResponseBody::checkResponse)
    }

    fun requestNewAssetsByContentGroup(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?
    ): ResultSingle<List<Asset>> {
        // This result is not passed through checkError.
        return wildfireApi.getAssetsByContentGroupId(contentGroupId, offset, limit, filters)
            .map(::assetListWithContainersFromPageable)
    }

    fun requestNewCgWithAssets(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?
    ): ResultSingle<ContentGroup> =
        wildfireApi.getNewContentGroupResponseById(contentGroupId, offset, limit, filters)
            .compose(CrashLogMapper::newContentGroupFromDto)
            .doOnSuccess { fetchedContentGroup ->
                Log.d("Test", "getNewContentGroupResponseById recieved: $fetchedContentGroup")
            }
            .checkError()
            .map(::contentGroupFromResponse)

    fun requestNewContentArea(contentAreaId: String, providerName: String?): ResultSingle<ContentArea> {
        // The providerName argument is not used in this request.
        return wildfireApi.getContentAreaInfo(contentAreaId).setupThreads().map(::contentAreaFromDto)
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
        ).checkError().map { it.toOrderStatusCode() }
    }

}
