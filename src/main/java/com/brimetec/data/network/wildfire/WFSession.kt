/*
 * Wraps the app's requests to the media back end and turns each answer into what the callers use:
 * Rx `Single` or `Completable` streams for most calls, and `NetworkResult` values for the suspend
 * calls. Rx calls pass through `onSessionExpired`, which turns an HTTP 403 into `SessionExpired`
 * and tells `unauthorizedListener`. Many also pass through `onServerError`, which rebuilds other
 * HTTP errors from the server's `{code, description}` body. Suspend calls go through `call`, which
 * does the same mapping into `NetworkResult.Error` or `NetworkResult.Exception`. The session's
 * shared state is its `Cookies` and the `promoOrders` list that `updatePromo` refreshes; `Factory`
 * builds sessions around a new cookie store.
 */
package com.brimetec.data.network.wildfire

import app.remote.ContentApi
import retrofit2.Response
import app.user.UserSessionStore
import auth.UnauthorizedListener
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.PromoCodeError
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.OtpChannelType
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.brimetec.data.content.remote.ContentGroupsResponse
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPageRequest
import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.dto.advertising.AdBannerDTO
import com.lordeLio.dto.area.ContentAreaResponse
import com.lordeLio.dto.assets.Asset
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.Vod
import com.lordeLio.dto.billing.BalanceEntity
import com.lordeLio.dto.billing.PaymentOrderEntity
import com.lordeLio.dto.billing.StatusPaymentOrderEntity
import com.lordeLio.dto.content.ChannelGroupPageResponse
import com.lordeLio.dto.content.PageableListAssets
import com.lordeLio.dto.content.TVContentGroupResponseAssets
import com.lordeLio.dto.content.TVContentGroupResponseLiveChannel
import com.lordeLio.dto.content.TVContentGroupResponseV1
import com.lordeLio.dto.content.TVContentGroupResponseVod
import com.lordeLio.dto.filters.ActiveFilterIdsEntity
import com.lordeLio.dto.filters.CompilationEntity
import com.lordeLio.dto.filters.FilterEntity
import com.lordeLio.dto.filters.SortingEntity
import com.lordeLio.dto.live.EpgEntity
import com.lordeLio.dto.live.ProgramEntity
import com.lordeLio.dto.play.Catchup
import com.lordeLio.dto.play.MediaInfo
import com.lordeLio.dto.profile.Profile
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.promocode.PromocodeResponse
import com.lordeLio.dto.purchase.OrderResponse
import com.lordeLio.dto.purchase.OrderStatusCodeDTO
import com.lordeLio.dto.purchase.ProductTariff
import com.lordeLio.dto.search.SearchPrediction
import com.lordeLio.dto.splash_screen_banner.BannerEntityItem
import com.lordeLio.erros.WildfireFailureMapper
import com.lordeLio.dto.qrcode_login.mapper.toDomain
import com.lordeLio.network.api.KyivstarAuthApi
import com.lordeLio.network.handle_api.NetworkResult
import app.payment2.QrCodeData
import com.lordeLio.network.request.RequestBodyCreator
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.server_info.ServerParams
import com.lordeLio.util.http_client.Cookies
import com.lordeLio.util.serialization.PackUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import perf.Tracer
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's session with the media back end: every call goes through [api] (built in AppModule
 * with the cookie-carrying client), responses are mapped to what the repositories expect, and an
 * expired session (HTTP 403) is reported to [unauthorizedListener].
 */
class WFSession internal constructor(
    @Suppress("UNUSED_PARAMETER") serverParams: ServerParams,
    private val requestBodyCreator: RequestBodyCreator,
    private val profileMapper: ProfileMapper,
    private val profileSettingsMapper: ProfileSettingsMapper,
    private val serverInfoManager: ServerInfoManager,
    private val unauthorizedListener: UnauthorizedListener,
    private val localCache: UserSessionStore,
    private val api: ContentApi,
    private val perfTracer: Tracer,
    private val cookies: Cookies,
    private val qrAuthApi: KyivstarAuthApi? = null,
) {

    /** Promo orders fetched by the last [updatePromo]; empty until then or after a failure. */
    @Volatile
    var promoOrders: List<OrderResponse> = emptyList()
        private set

    /**
     * Returns the instance given at construction, so callers work on the same store, not a copy.
     */
    fun getCookies(): Cookies = cookies

    /**
     * Empties every cookie in the store, not just this back end's. Later calls carry no session
     * cookie until a login sets one again.
     */
    fun clearCookies() {
        cookies.cookieManager.cookieStore.removeAll()
    }

    // region login and session

    suspend fun requestLogin(login: String, password: String): NetworkResult<Profile> =
        login(requestBodyCreator.createLoginRequestBody(login, password = password))

    /**
     * Same body builder as the password login, but with the `otp` named argument, so the three
     * login forms differ only in which credential the body carries.
     */
    suspend fun requestLoginWithOtp(phoneNumber: String, otp: String): NetworkResult<Profile> =
        login(requestBodyCreator.createLoginRequestBody(phoneNumber, otp = otp))

    /**
     * Token form of the login; like the others, it ends in `login` with its tracing and body
     * check.
     */
    suspend fun requestLoginWithToken(phoneNumber: String, token: String): NetworkResult<Profile> =
        login(requestBodyCreator.createLoginRequestBody(phoneNumber, token = token))

    /**
     * Shared by the three suspend login forms. It adds the perf trace around `call` and decides
     * success from the body's content, not only from the status.
     */
    private suspend fun login(body: okhttp3.RequestBody): NetworkResult<Profile> {
        // The trace starts before the request and ends in `finally`, so it is closed even when the
        // coroutine is cancelled or `call` throws.
        perfTracer.startTrace(TRACE_LOGIN)
        try {
            // `call` has already handled a 403 and non-2xx statuses by the time this lambda runs.
            // The lambda only sees 2xx bodies, which can be null.
            return call({ api.loginJson(body) }) { node ->
                // A 2xx body without an id carries an error code instead of a profile.
                if (node != null && (node.path("id").asText("").isNotEmpty() || node.path("subscriberId").asText("").isNotEmpty())) {
                    // Either id is enough. For example, `{"subscriberId":"42"}` with no `id` still
                    // counts as a profile and is converted with the shared Jackson mapper.
                    NetworkResult.Success(PackUtils.mapper.convertValue(node, Profile::class.java))
                } else {
                    // `path` gives a missing node for an absent field, and `asInt(498)` then
                    // returns 498. So `{"code":1002,"description":"x"}` maps as (1002, "x"), while
                    // a null body or one without a code maps as (498, "").
                    NetworkResult.Error(
                        WildfireFailureMapper.map(node?.path("code")?.asInt(498) ?: 498, node?.path("description")?.asText("").orEmpty(), null)
                    )
                }
            }
        } finally {
            // Closes the trace opened above on every exit path.
            perfTracer.endTrace(TRACE_LOGIN)
        }
    }

    /**
     * Has no trace and no 403 mapping, so a failed status reaches the subscriber as whatever error
     * the API's `Single` gives, without telling the listener.
     */
    fun requestLoginAnonymously(login: String, password: String): Single<Profile> =
        api.login(requestBodyCreator.createLoginRequestBody(login, password = password))

    /**
     * The raw signed-in profile; a 403 here reports the expired session.
     */
    fun subscriberSelf(): Single<Profile> = api.subscriberSelf().onSessionExpired()

    /**
     * A 2xx answer without a body becomes `NoDataError`, not `Success`.
     */
    suspend fun updateProfile(): NetworkResult<Profile> = call({ api.getCurrentProfile() }) { profile ->
        if (profile != null) NetworkResult.Success(profile) else NetworkResult.Error(General.NoDataError("No profile in the answer"))
    }

    /**
     * The QR login's code and link, from the QR-login API ([qrAuthApi], at the server info's
     * auth server); a session built without that API answers with the exception.
     */
    suspend fun generateQrCode(): NetworkResult<QrCodeData> = call({ qrApi().generateQrCode() }) { json ->
        if (json != null) NetworkResult.Success(json.toDomain()) else NetworkResult.Error(General.NoDataError("No QR code in the answer"))
    }

    /**
     * Whether the code was confirmed on another device. The API ignores its 403 ("not signed in
     * yet") as a server error, so it is mapped here without telling the unauthorized listener: as
     * the app's API calls map a 403 (`handle_api`'s legacy forbidden failure), which the QR
     * screen's polling waits through.
     */
    suspend fun confirmLoginByQr(): NetworkResult<Unit> = try {
        // When `qrAuthApi` is null, `qrApi()` throws `IllegalStateException`. The `catch` below
        // turns that into `NetworkResult.Exception`.
        val response = qrApi().confirmLoginByQr()
        // Only 2xx counts as confirmed; the caller polls again on the `Forbidden` error.
        when {
            response.isSuccessful -> NetworkResult.Success(Unit)
            // Unlike `call`, this branch does not invoke `unauthorizedListener`, so polling does
            // not trigger a re-login.
            response.code() == HTTP_FORBIDDEN -> NetworkResult.Error(PromoCodeError.Forbidden(response.message()))
            else -> NetworkResult.Error(failureOf(response))
        }
    } catch (e: Exception) {
        // Network failures and a missing QR API both end up here.
        NetworkResult.Exception(e)
    }

    /**
     * `checkNotNull` throws `IllegalStateException` with this message. In `generateQrCode` that
     * happens inside `call`'s try, so it too becomes `NetworkResult.Exception`.
     */
    private fun qrApi(): KyivstarAuthApi = checkNotNull(qrAuthApi) { "No QR-login API for this session" }

    /**
     * Hands back the raw response. Neither the status nor a 403 is mapped, so the caller decides
     * what a failed logout means.
     */
    fun logout(): Single<Response<Any?>> = api.logout()

    /** Logs out ignoring the server's answer and any failure; the local session is dropped anyway. */
    fun logoutSilently(): Completable = api.logout().ignoreElement().onErrorComplete()

    /**
     * The body is `{"mobile": phoneNumber}` with no `channel` field.
     */
    suspend fun requestOtp(phoneNumber: String): NetworkResult<Unit> =
        sendOtp(JsonNodeFactory.instance.objectNode().put("mobile", phoneNumber))

    /**
     * Sends the channel as the enum constant's name, for example `{"mobile": "...", "channel":
     * "<name>"}`.
     */
    suspend fun requestOtp(phoneNumber: String, channel: OtpChannelType): NetworkResult<Unit> =
        sendOtp(JsonNodeFactory.instance.objectNode().put("mobile", phoneNumber).put("channel", channel.name))

    /**
     * The same OTP request with the fixed `CALLBACK` channel.
     */
    suspend fun requestCallback(phoneNumber: String): NetworkResult<Unit> =
        sendOtp(JsonNodeFactory.instance.objectNode().put("mobile", phoneNumber).put("channel", CHANNEL_CALLBACK))

    /**
     * Any 2xx counts as sent whatever the body says. A 403 still reports the expired session
     * through `call`.
     */
    private suspend fun sendOtp(body: ObjectNode): NetworkResult<Unit> =
        call({ api.generateOtp(body) }) { NetworkResult.Success(Unit) }

    /**
     * The raw configuration answer; status and body are left to the caller.
     */
    fun configuration(): Single<Response<JsonNode?>> = api.configuration()

    /**
     * Sends the code from `enforceLocale`; a device in German, for example, sends uk_UA. A non-2xx
     * status gives false, while a network failure fails the `Single`.
     */
    fun changeLocale(): Single<Boolean> =
        api.changeLocale(JsonNodeFactory.instance.objectNode().put("locale", enforceLocale()))
            .map { it.isSuccessful }

    // endregion

    // region profiles and account

    fun requestUserProfile(): Single<UserProfile> =
        api.subscriberSelf().onSessionExpired().map { profileMapper.mapToUserProfile(it) }

    /** The account's profiles, the signed-in one among them. */
    fun requestChildUsers(): Single<List<User>> =
        api.getSubscribers().onSessionExpired().map { profiles -> profileMapper.mapList(profiles) }

    /** Switches the session to another profile of the account, which becomes the stored user; a blank password is not sent. */
    fun switchProfile(profileId: String, password: String): Single<Profile> =
        api.switchProfile(profileId, requestBodyCreator.createSwitchUser(password)).onSessionExpired()
            .doOnSuccess { localCache.setUser(profileMapper.mapSingle(it)) }

    /**
     * `KIDS` selects the kids endpoint; every other user type gets the adult list. There is no 403
     * mapping on either.
     */
    fun requestAvailableListAvatars(userType: UserType): Single<List<Avatar>> =
        (if (userType == UserType.KIDS) api.getKidsAvatars() else api.getAdultAvatars())
            .map { images -> images.map { profileMapper.mapAvatar(it) } }

    /**
     * Settings go through `ProfileSettingsMapper`, not `ProfileMapper`.
     */
    fun requestProfileSettings(): Single<ProfileSettings> =
        api.accountSettings().onSessionExpired().map { profileSettingsMapper.mapSingle(it) }

    /**
     * The upcast makes the call resolve against the `UpdateUserData` parameter type rather than
     * the `Adult` subtype.
     */
    fun requestCreateAdultProfile(updateUserData: UpdateUserData.Adult): Single<User> =
        api.createAdditionalProfile(requestBodyCreator.createUpdateProfileNode(updateUserData as UpdateUserData))
            .map { profileMapper.mapSingle(it) }

    /**
     * Passes the `Kids` value without an upcast, unlike the adult variant above.
     */
    fun requestCreateKidsProfile(updateUserData: UpdateUserData.Kids): Single<User> =
        api.createKidsProfile(requestBodyCreator.createUpdateProfileNode(updateUserData))
            .map { profileMapper.mapSingle(it) }

    /**
     * Edits either kind of profile; the id is read from whichever subtype is given.
     */
    fun requestEditAdditionalProfile(updateUserData: UpdateUserData): Completable {
        // The `when` has no `else` branch, so it compiles only because `Adult` and `Kids` cover
        // every `UpdateUserData`.
        val id = when (updateUserData) {
            is UpdateUserData.Adult -> updateUserData.id
            is UpdateUserData.Kids -> updateUserData.id
        }
        // A null id is sent as "". The API's `Completable` is returned as is, with no session or
        // server-error mapping.
        return api.editAdditionalProfile(id.orEmpty(), requestBodyCreator.createUpdateProfileNode(updateUserData))
    }

    /**
     * `requireResponseOk` throws `HttpException` on a non-2xx status, so the `Completable` fails
     * instead of completing on a refused delete.
     */
    fun requestDeleteAdditionalProfile(id: String): Completable =
        api.deleteAdditionalProfile(id).map { requireResponseOk(it) }.ignoreElement()

    /**
     * True only for a 2xx status. A refusal gives false rather than an error.
     */
    fun requestUpdateUserProfile(updateUserData: UpdateUserData.Adult): Single<Boolean> =
        api.updateProfile(requestBodyCreator.createUpdateProfileNode(updateUserData)).map { it.isSuccessful }

    /**
     * Success is judged by status alone, through the companion helper.
     */
    fun requestUpdateEmail(email: String): Single<Boolean> =
        api.updateProfile(requestBodyCreator.createUpdateEmail(email)).map { isEmailUpdated(it) }

    /**
     * Same status-only check, for the PIN field update.
     */
    fun requestUpdatePinCode(pinCode: String): Single<Boolean> =
        api.updateProfile(requestBodyCreator.createUpdatePin(pinCode)).map { isPinCodeUpdateSuccessful(it) }

    /**
     * `checkResponse` throws on non-2xx, and `onServerError` turns that into the server's failure.
     * So this `Single` never emits false: it either emits true or fails.
     */
    fun requestChangePassword(oldPassword: String, newPassword: String): Single<Boolean> =
        changePassword(oldPassword, newPassword).checkResponse().onServerError()

    /** The password change's answer as the server gives it. */
    fun changePassword(oldPassword: String, newPassword: String): Single<Response<Any?>> =
        api.changePassword(
            JsonNodeFactory.instance.objectNode().put("oldPassword", oldPassword).put("newPassword", newPassword)
        )

    /**
     * Body `{"password": password}` for the given subscriber id; success by status.
     */
    fun requestChangePasswordForUser(userId: String, password: String): Single<Boolean> =
        api.changePasswordForSubscriber(userId, JsonNodeFactory.instance.objectNode().put("password", password))
            .map { it.isSuccessful }

    /**
     * The API's `Completable` unmapped; body `{"password": password}`.
     */
    fun requestChangeAdminPassword(password: String): Completable =
        api.changeAdminPassword(JsonNodeFactory.instance.objectNode().put("password", password))

    /**
     * Every thrown exception, network ones included, reads as false, just like a non-2xx status.
     * No 403 is reported.
     */
    suspend fun requestOtpForRecovery(): Boolean = try {
        api.requestOtpForRecovery().isSuccessful
    } catch (e: Exception) {
        // The cause is dropped, so callers cannot tell a network failure from a refusal.
        false
    }

    /**
     * Body `{"otp": otp}`; the result is the API's own `Completable`.
     */
    fun requestVerifyOtpForRecovery(otp: String): Completable =
        api.verifyRecoveryOtp(JsonNodeFactory.instance.objectNode().put("otp", otp))

    /**
     * A refused PIN is a non-2xx status, which gives false rather than an error.
     */
    fun requestCheckPinCode(pinCode: String): Single<Boolean> = api.checkPin(pinCode).map { it.isSuccessful }

    /**
     * The answer's `validated` flag, not the HTTP status, decides the result.
     */
    fun requestCheckPinCodeStatus(): Single<Boolean> = api.checkPinCodeStatus().map { it.validated }

    /**
     * The API's `Completable` without mapping.
     */
    fun requestResetPinCodeStatus(): Completable = api.resetPinCodeStatus()

    /**
     * Body `{"confirmed": isAge21Confirmed}`; true only for a 2xx status.
     */
    fun requestConfirmAge21(isAge21Confirmed: Boolean): Single<Boolean> =
        api.confirmAge21(JsonNodeFactory.instance.objectNode().put("confirmed", isAge21Confirmed))
            .map { it.isSuccessful }

    /**
     * Sends "enable" or "disable" (see `toggleState`). A non-2xx status fails the `Completable`.
     */
    fun requestTogglePurchaseRequirePassword(enable: Boolean): Completable =
        api.togglePurchaseRequirePassword(toggleState(enable)).map { requireResponseOk(it) }.ignoreElement()

    /**
     * Same toggle shape as above, for the admin-switch password.
     */
    fun requestToggleSwitchAdminRequirePassword(enable: Boolean): Completable =
        api.toggleSwitchAdminRequirePassword(toggleState(enable)).map { requireResponseOk(it) }.ignoreElement()

    /**
     * No session or error mapping on the balance request.
     */
    fun getBalance(): Single<BalanceEntity> = api.getBalance()

    // endregion

    // region content areas, groups and assets

    /** A null provider asks for the areas of this app's service provider. */
    fun contentAreas(provider: String?): Single<List<ContentAreaResponse>> =
        api.contentAreas(provider ?: serverInfoManager.getServerInfo().serviceProviderId).onSessionExpired()

    /**
     * One area's info; a 403 reports the expired session.
     */
    fun getNewContentAreaInfo(contentAreaId: String): Single<ContentAreaResponse> =
        api.getContentAreaInfo(contentAreaId).onSessionExpired()

    /**
     * Has no 403 mapping, unlike `contentAreas`.
     */
    fun requestProductContentAreas(productId: String): Single<List<ContentAreaResponse>> =
        api.productContentAreas(productId)

    /**
     * First page of at most 100 groups, restricted ones included.
     */
    fun getContentGroups(contentAreaId: String): Single<ContentGroupsResponse> =
        getContentGroups(contentAreaId, true, 0, DEFAULT_GROUPS_LIMIT)

    /**
     * lastRequestTime is the server's Date header of this answer, the day the promo check compares
     * (see [convertToCustomFormat]).
     */
    fun getContentGroups(
        contentAreaId: String,
        includeRestricted: Boolean,
        offset: Int,
        limit: Int,
    ): Single<ContentGroupsResponse> =
        api.getContentAreaGroups(contentAreaId, includeRestricted, limit, offset)
            .map { response ->
                ContentGroupsResponse(requireNonEmptyBody(response), response.headers()["Date"].orEmpty())
            }
            .onSessionExpired()

    /**
     * With a `Response` return type, Retrofit does not fail on a non-2xx status.
     * `requireResponseOk` throws the `HttpException` that lets `onSessionExpired` downstream see a
     * 403.
     */
    fun liveChannels(contentGroupId: String, offset: Int, limit: Int): Single<Response<TVContentGroupResponseLiveChannel>> =
        api.liveChannels(contentGroupId, offset, limit).map { requireResponseOk(it) }.onSessionExpired()

    /**
     * A null `channelId` is sent as "". The other request fields pass through unchanged.
     */
    fun getChannelsPage(request: BidirectionalChannelsPageRequest): Single<ChannelGroupPageResponse> =
        api.getChannelsPage(
            request.contentGroupId, request.limit, request.offset, request.channelId.orEmpty(),
            request.channelNumber, request.isReversed,
        ).onSessionExpired()

    /**
     * Same `Response`-returning pattern as `liveChannels`.
     */
    fun assets(contentGroupId: String, offset: Int, limit: Int): Single<Response<TVContentGroupResponseAssets>> =
        api.assets(contentGroupId, offset, limit).map { requireResponseOk(it) }.onSessionExpired()

    /**
     * Same pattern for VOD groups.
     */
    fun getAssetsContentGroupByGroupId(contentGroupId: String, offset: Int, limit: Int): Single<Response<TVContentGroupResponseVod>> =
        api.getContentGroupResponseById(contentGroupId, offset, limit).map { requireResponseOk(it) }.onSessionExpired()

    /**
     * Null filters are sent as "". The `Response` wrapper is kept for callers that need headers.
     */
    fun requestNewAssetsByContentGroupIdTV(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?,
    ): Single<Response<TVContentGroupResponseV1>> =
        api.fetchContentGroup(contentGroupId, offset, limit, filters.orEmpty()).map { requireResponseOk(it) }
            .onSessionExpired()

    /**
     * Unwraps the body after the session check. A 2xx answer without a body fails with
     * `EmptyResultResponseError`.
     */
    fun requestNewAssetsByContentGroup(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?,
    ): Single<TVContentGroupResponseV1> =
        requestNewAssetsByContentGroupIdTV(contentGroupId, offset, limit, filters).map { requireNonEmptyBody(it) }

    /**
     * The body type is decoded directly, so a non-2xx status fails the `Single` as the API reports
     * it. A 403 among those is mapped to `SessionExpired`.
     */
    fun requestAssetsByContentGroupId(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?,
    ): Single<PageableListAssets<Asset>> =
        api.getContentGroupAssets(contentGroupId, offset, limit, filters.orEmpty()).onSessionExpired()

    /** assetType is the request key of the type ("vod", "lc"), sent as the query name. */
    fun getAsset(assetId: String, assetType: String): Single<Asset> =
        api.fetchAssetV3(mapOf(assetType to assetId)).map { extractAsset(it) }.onSessionExpired()

    /**
     * Events are decoded with the same `Asset` conversion as `getAsset`.
     */
    fun fetchEvent(assetId: String): Single<Asset> =
        api.fetchEvent(assetId).map { extractEvent(it) }.onSessionExpired()

    /**
     * No session or error mapping.
     */
    fun requestCrewRelatedAssets(crewId: String): Single<List<Vod>> = api.getCrewRelatedAssets(crewId)

    /**
     * The API takes `limit` before `offset`, the reverse of this method's parameters.
     */
    fun fetchTvShowSeason(tvShowId: String, seasonNumber: Int, offset: Int, limit: Int): Single<List<TvEpisode>> =
        api.fetchTvShowSeason(tvShowId, seasonNumber, limit, offset)

    /** A page of the titles related to the asset; a response without data gives an empty page. */
    fun requestRelated(assetType: String, assetId: String, offset: Int, limit: Int): Single<List<Vod>> =
        api.related(assetType, assetId, offset, limit).map { requireResponseOk(it).body().orEmpty() }.onSessionExpired()

    /**
     * Passed through unmapped.
     */
    fun predictiveSearch(query: String, limit: Int, includeLiveChannels: Boolean): Single<List<SearchPrediction>> =
        api.predictiveSearch(query, limit, includeLiveChannels)

    /**
     * The time bounds go as their decimal text, for example 1700000000 becomes "1700000000".
     */
    fun liveChannelEpg(channelId: String, from: Long, to: Long): Single<List<EpgEntity>> =
        api.liveChannelEpg(channelId, from.toString(), to.toString())

    /**
     * Builds `{"assetIds": [id1, id2, ...]}`; an empty list sends an empty array.
     */
    fun requestCurrentPrograms(channelIds: List<String>): Single<List<ProgramEntity>> {
        val body = JsonNodeFactory.instance.objectNode()
        body.putArray("assetIds").also { array -> channelIds.forEach { array.add(it) } }
        return api.requestCurrentPrograms(body)
    }

    /**
     * Only the answer's `url` field is kept.
     */
    fun requestAssetTrailerUrl(assetId: String): Single<String> = api.requestAssetTrailerUrl(assetId).map { it.url }

    // endregion

    // region filters

    fun getAllFilters(): Single<List<FilterEntity>> =
        api.getFiltersForContentArea(requestBodyCreator.createBodyForFilterRequest())

    /**
     * Without `contentAreaId`, as in `getAllFilters`, the body builder's defaults decide the
     * scope.
     */
    fun getFiltersForContentArea(contentAreaId: String): Single<List<FilterEntity>> =
        api.getFiltersForContentArea(requestBodyCreator.createBodyForFilterRequest(contentAreaId = contentAreaId))

    /**
     * The available sort variants, unmapped.
     */
    fun getSortingVariants(): Single<List<SortingEntity>> = api.getSortingVariants()

    /**
     * A null area id is passed to the body builder as is.
     */
    fun getCompilationsForContentArea(contentAreaId: String?): Single<List<CompilationEntity>> =
        api.getCompilationsForContentArea(requestBodyCreator.createBodyForFilterRequest(contentAreaId = contentAreaId))

    /**
     * Compilations of one group, addressed by id rather than by a request body.
     */
    fun getCompilations(contentGroupId: String): Single<List<CompilationEntity>> =
        api.getCompilationsForContentGroup(contentGroupId)

    /**
     * The chosen filter elements and the quick filter go in one body. The answer lists the ids
     * that stay active.
     */
    fun getActivateFilterIdsForContentArea(filterIds: List<String>, quickFilterId: String?): Single<ActiveFilterIdsEntity> =
        api.getActiveFiltersForContentArea(
            requestBodyCreator.createBodyForFilterRequest(filterElementIds = filterIds, compilationElementId = quickFilterId)
        )

    /** A page of the group's assets with the quick filter and the sorting applied (each optional). */
    fun filterContentGroup(
        contentGroupId: String,
        quickFilterId: String?,
        sortingId: String?,
        sortOrder: String?,
        offset: Int,
        limit: Int
    ): Single<List<Vod>> =
        api.filterContentGroup(
            requestBodyCreator.createBodyForFilterRequest(
                contentGroupId = contentGroupId,
                compilationElementId = quickFilterId,
                filterSortElementId = sortingId,
                sortOrder = sortOrder,
                offset = offset,
                limit = limit
            )
        )

    // endregion

    // region lists and social

    fun addToWatchlist(assetId: String): Completable = api.addToWatchlist(assetIdBody(assetId))

    /**
     * Removal sends a JSON array `["id"]`, while adding sends the object `{"assetId": "id"}`.
     */
    fun removeFromWatchlist(assetId: String): Completable = api.removeFromWatchlist(assetIdArray(assetId))

    /**
     * Same object body as `addToWatchlist`.
     */
    fun addToFavorites(assetId: String): Completable = api.addToFavorites(assetIdBody(assetId))

    /**
     * Same single-element array body as `removeFromWatchlist`.
     */
    fun removeFromFavorites(assetId: String): Completable = api.removeFromFavorites(assetIdArray(assetId))

    /**
     * Passes the flag straight to the API, with no status check.
     */
    fun toggleLike(assetId: String, like: Boolean): Completable = api.setLike(assetId, like)

    /**
     * True only for a 2xx status.
     */
    fun requestLikeAsset(assetId: String, liked: Boolean): Single<Boolean> =
        api.toggleLike(assetId, liked).map { it.isSuccessful }

    /**
     * Same shape as `requestLikeAsset`.
     */
    fun requestDislikeAsset(assetId: String, disliked: Boolean): Single<Boolean> =
        api.toggleDislike(assetId, disliked).map { it.isSuccessful }

    /**
     * Unlike `call`, a 403 here is mapped through `failureOf` and the listener is not told.
     */
    suspend fun requestRecommendAsset(assetId: String, needRecommend: Boolean): NetworkResult<Response<Any?>> = try {
        // True sends the recommend request; false sends the not-recommended one.
        val response = if (needRecommend) api.recommendAsset(assetId) else api.markNotRecommended(assetId)
        if (response.isSuccessful) NetworkResult.Success(response) else NetworkResult.Error(failureOf(response))
    } catch (e: Exception) {
        // Thrown exceptions, network ones included, become `NetworkResult.Exception`.
        NetworkResult.Exception(e)
    }

    /**
     * Body `{"lastLocation": positionSec, "playerStatus": status name}`, with the method value
     * "post".
     */
    fun setLastLocation(assetId: String, playerStatus: LastLocationPlayerStatus, positionSec: Int): Completable =
        api.setLastLocation(assetId, lastLocationBody(playerStatus, positionSec), LAST_LOCATION_METHOD)

    /**
     * The same body and method value as `setLastLocation`, sent to the anonymous endpoint.
     */
    fun setLastLocationAnonymously(assetId: String, playerStatus: LastLocationPlayerStatus, positionSec: Int): Completable =
        api.setLastLocationAnonymously(assetId, lastLocationBody(playerStatus, positionSec), LAST_LOCATION_METHOD)

    // endregion

    // region playback
    // The play calls give an HTTP error as the app's failure for its code ("purchase first" is 405).

    fun playAsset(assetId: String, assetType: String): Single<MediaInfo> = playAsset(assetId, assetType, null, null)

    /**
     * The order matters. `onSessionExpired` first turns a 403 into `SessionExpired`, which is not
     * an `HttpException`, so `onServerError` passes it through unchanged. If the two were swapped,
     * a 403 would be mapped by `failureOf` and the listener would never be told.
     */
    fun playAsset(assetId: String, assetType: String, date: Long?, langCode: String?): Single<MediaInfo> =
        api.playAsset(assetId, assetType, date, langCode.orEmpty()).onSessionExpired().onServerError()

    /** A capability-aware request that fails for any reason but an expired session is retried plainly. */
    fun playAsset(
        assetId: String,
        assetType: String,
        date: Long?,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities,
    ): Single<MediaInfo> = with(deviceCapabilities) {
        // Each capability list is joined with commas, so a list of two entries a and b is sent as
        // "a,b". Optional security level and HDCP are sent as null when absent.
        api.playAsset(
            assetId, assetType, date, langCode.orEmpty(), protocols.value.joinToString(","),
            drmTypes.value.joinToString(","), maxResolution.value, securityLevels?.value, hdcp?.value,
        )
    }.onErrorResumeNext { error: Throwable -> onRequestFailed(this, assetId, assetType, date, langCode, error) }
        .onSessionExpired().onServerError()

    /**
     * The V3 endpoint with no date or language.
     */
    fun playAssetV3(assetId: String, assetType: String): Single<MediaInfo> = playAssetV3(assetId, assetType, null, null)

    /**
     * Same mapping order as `playAsset`, but against `getMediaInfo`.
     */
    fun playAssetV3(assetId: String, assetType: String, date: Long?, langCode: String?): Single<MediaInfo> =
        api.getMediaInfo(assetId, assetType, date, langCode.orEmpty()).onSessionExpired().onServerError()

    /**
     * V3 with capabilities. Unlike `playAsset`, it has no fallback without capabilities, so any
     * failure reaches the caller.
     */
    fun playAssetV3(
        assetId: String,
        assetType: String,
        date: Long?,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities,
    ): Single<MediaInfo> = with(deviceCapabilities) {
        // The capability fields are encoded as in `playAsset`.
        api.getMediaInfoWithDrm(
            assetId, assetType, date, langCode.orEmpty(), protocols.value.joinToString(","),
            drmTypes.value.joinToString(","), maxResolution.value, securityLevels?.value, hdcp?.value,
        )
    }.onSessionExpired().onServerError()

    /**
     * Returns normally on 2xx and throws the mapped failure otherwise. It is a suspend function
     * with no `NetworkResult` wrapping.
     */
    suspend fun checkManifestAvailability(assetId: String, langCode: String, deviceCapabilities: DeviceCapabilities?) {
        // Without capabilities, all five capability parameters are sent as null.
        val response = api.checkManifestAvailability(
            assetId, langCode, deviceCapabilities?.protocols?.value?.joinToString(","),
            deviceCapabilities?.drmTypes?.value?.joinToString(","), deviceCapabilities?.maxResolution?.value,
            deviceCapabilities?.securityLevels?.value, deviceCapabilities?.hdcp?.value,
        )
        // Throws what `WildfireFailureMapper` gives. A 403 is mapped like any other status and
        // does not reach the listener.
        if (!response.isSuccessful) throw failureOf(response)
    }

    /**
     * Catch-up for a program start; a 403 reports the expired session.
     */
    fun requestCatchup(programId: String, startTime: Long): Single<Catchup> =
        api.requestCatchup(programId, startTime).onSessionExpired()

    /**
     * Uses the anonymous endpoint but still applies the 403 mapping.
     */
    fun requestCatchupV3(programId: String, startTime: Long): Single<Catchup> =
        api.requestCatchupAnonymous(programId, startTime).onSessionExpired()

    /**
     * Reads the availability flag from the body.
     */
    fun getFreePlayToggle(): Single<Boolean> = api.getAnonymousPlayAvailability().map { it.anonymousPlayAvailable }

    // endregion

    // region orders, billing, banners

    fun checkSuggestionForAsset(assetId: String): Single<List<OrderResponse>> = api.getSuggestedOrders(assetId)

    /**
     * Available orders, unmapped.
     */
    fun getAvailableOrders(): Single<List<OrderResponse>> = api.getAvailableOrdersV4()

    /**
     * Purchased orders; a 403 reports the expired session.
     */
    fun getPurchasedOrders(): Single<List<OrderResponse>> = api.getPurchasedOrders().onSessionExpired()

    /**
     * The same request `updatePromo` makes, returned to the caller instead of stored.
     */
    fun requestPromoOrder(additionalProfile: Boolean): Single<List<OrderResponse>> = api.getPromoOrders(additionalProfile)

    /** Refreshes [promoOrders] in the background; a failure leaves it empty. */
    fun updatePromo() {
        // True only when a stored user exists and is not an admin. No user (null) gives false, as
        // an admin does.
        val additionalProfile = localCache.getUser()?.isAdmin == false
        // A failure becomes an empty list, so the subscriber replaces any earlier orders with an
        // empty list.
        api.getPromoOrders(additionalProfile)
            .onErrorReturn { updatePromoEmptyOnError(it) }
            .subscribeOn(Schedulers.io())
            .subscribe { orders -> promoOrders = orders }
    }

    /**
     * Tariffs of a product, unmapped.
     */
    fun getProductTariffs(productId: String): Single<List<ProductTariff>> = api.getProductTariffs(productId)

    /**
     * Payment order status, unmapped.
     */
    fun getStatusPaymentOrder(orderId: String): Single<StatusPaymentOrderEntity> = api.getStatusPaymentOrder(orderId)

    /**
     * The body is read as JSON and converted with the shared mapper. A 2xx answer without a body
     * fails with `EmptyResultResponseError`.
     */
    fun createPaymentOrder(productId: String, assetId: String?, promotionId: String?, campaignId: String?): Single<PaymentOrderEntity> =
        api.createPaymentOrder(requestBodyCreator.createPaymentOrder(productId, assetId, promotionId, campaignId))
            .map { PackUtils.mapper.convertValue(requireNonEmptyBody(it), PaymentOrderEntity::class.java) }
            .onSessionExpired()

    /**
     * Orders a product, optionally for an asset and as part of a bundle.
     */
    fun orderSubscription(
        productId: String,
        assetId: String?,
        isSuperPowerPlusBundle: Boolean,
        bundleProductId: String?,
    ): Single<OrderStatusCodeDTO> {
        // Starts the body as `{"productId": productId}`.
        val body = JsonNodeFactory.instance.objectNode().put("productId", productId)
        // `assetId` is added only when it is non-null and non-empty.
        if (!assetId.isNullOrEmpty()) body.put("assetId", assetId)
        // A null bundle product id is sent as "".
        return api.getOrderProduct(body, isSuperPowerPlusBundle, bundleProductId.orEmpty()).onSessionExpired()
    }

    // The tariff form: a tariff is one of the product's promotions (getProductTariffs), sent as the promotionId
    // the payment order also carries.
    fun orderSubscription(productId: String, tariffId: String?, autoRenew: Boolean): Single<OrderStatusCodeDTO> {
        // `autoRenew` is always sent, even when false.
        val body = JsonNodeFactory.instance.objectNode().put("productId", productId).put("autoRenew", autoRenew)
        // A null or empty tariff omits `promotionId`.
        if (!tariffId.isNullOrEmpty()) body.put("promotionId", tariffId)
        // The bundle flag is false and the bundle id is empty for tariff orders.
        return api.getOrderProduct(body, false, "").onSessionExpired()
    }

    // A refused start (e.g. a wrong password) fails the Single with the server's failure.
    fun requestInitAssetPurchase(assetId: String, password: String): Single<Boolean> =
        api.initOrderFromAdditional(requestBodyCreator.createConfirmPurchaseAsset(assetId, password)).checkResponse().onServerError()

    /**
     * Same flow as the asset form: true on 2xx, otherwise the server's failure.
     */
    fun requestInitProductPurchase(productId: String, password: String): Single<Boolean> =
        api.initOrderFromAdditional(requestBodyCreator.createConfirmPurchaseProduct(productId, password)).checkResponse().onServerError()

    /**
     * Cancels a promo package, unmapped.
     */
    fun cancelPromoOrder(orderId: String): Completable = api.cancelPromoPackage(orderId)

    /**
     * A refused code fails with the failure mapped from the error body. A 403 is mapped the same
     * way, without telling the listener.
     */
    fun applyPromoCode(promoCode: String): Single<PromocodeResponse> =
        api.sendPromocode(JsonNodeFactory.instance.objectNode().put("promoCode", promoCode)).onServerError()

    /**
     * A 2xx answer without a body gives an empty list.
     */
    suspend fun checkUpsellProducts(assetId: String, upsellCriterion: String, targetQuality: String): NetworkResult<List<OrderResponse>> =
        call({ api.getUpsellProducts(assetId, upsellCriterion, targetQuality) }) { NetworkResult.Success(it.orEmpty()) }

    /**
     * A 2xx answer without a body becomes `AdBannerNotFound` naming the content id.
     */
    suspend fun requestContentAdvertisingBanner(contentId: String): NetworkResult<AdBannerDTO> =
        call({ api.getAdBanner(contentId) }) { banner ->
            if (banner != null) NetworkResult.Success(banner) else NetworkResult.Error(RemoteServerError.AdBannerNotFound("No banner for $contentId"))
        }

    /**
     * Unmapped.
     */
    fun getAuthorizedUserBanners(): Single<List<BannerEntityItem>> = api.getAuthorizedUserBanners()

    /**
     * Unmapped.
     */
    fun getUnauthorizedUserBanners(): Single<List<BannerEntityItem>> = api.getUnauthorizedUserBanners()

    /**
     * Reports a banner click, unmapped.
     */
    fun bannerActionClick(bannerId: String): Completable = api.clickPromoBanner(bannerId)

    /**
     * Reports a banner close, unmapped.
     */
    fun bannerCloseClick(bannerId: String): Completable = api.closePromoBanner(bannerId)

    // endregion

    // region helpers

    /**
     * Runs a suspend call: a 2xx answer's body (null when it has none) goes to [onSuccess], an
     * HTTP 403 reports the expired session, any other status becomes NetworkResult.Error from the
     * server's {code, description} (or the HTTP status), and a thrown exception becomes
     * NetworkResult.Exception.
     */
    private suspend fun <B, T : Any> call(
        execute: suspend () -> Response<B>,
        onSuccess: (B?) -> NetworkResult<T>,
    ): NetworkResult<T> = try {
        // Everything from the request to the result mapping runs inside the try. An exception
        // thrown by `onSuccess` also becomes `NetworkResult.Exception`.
        val response = execute()
        when {
            // The body can be null on 2xx, so each `onSuccess` decides what an empty answer means.
            response.isSuccessful -> onSuccess(response.body())
            response.code() == HTTP_FORBIDDEN -> {
                // The listener is told before the error is returned, so a re-login can start while
                // the caller handles the result.
                unauthorizedListener.onUnauthorized()
                NetworkResult.Error(RemoteServerError.SessionExpired(response.message()))
            }
            else -> NetworkResult.Error(failureOf(response))
        }
    } catch (e: Exception) {
        // Network and parse failures land here.
        NetworkResult.Exception(e)
    }

    /**
     * Builds the app failure for a non-2xx response. A 400 with
     * `{"code":1002,"description":"bad"}` maps as (1002, "bad"). A body that is not JSON makes
     * `readTree` throw, which `runCatching` turns into null, so the result is (400, the HTTP
     * message).
     */
    private fun failureOf(response: Response<*>) = runCatching {
        // Reading the OkHttp error body consumes it, so it cannot be read again after this call.
        PackUtils.mapper.readTree(response.errorBody()?.string().orEmpty())
    }.getOrNull().let { error ->
        if (error != null && error.has("code")) {
            // If `code` is present but not numeric, `asInt` falls back to the HTTP status.
            WildfireFailureMapper.map(error.path("code").asInt(response.code()), error.path("description").asText(""), null)
        } else {
            // The HTTP status and reason phrase stand in when the body gives no code.
            WildfireFailureMapper.map(response.code(), response.message(), null)
        }
    }

    /** An HTTP error's body as the app's failure for its code (a refused promo code's 1002, ...). */
    private fun <T : Any> Single<T>.onServerError(): Single<T> = onErrorResumeNext { error: Throwable ->
        val response = (error as? HttpException)?.response()
        // Fails the stream with the mapped failure in place of the `HttpException`.
        Single.error(if (response != null) failureOf(response) else error)
    }

    /** A non-2xx answer becomes an HttpException; a 2xx one gives true. */
    private fun <T> Single<Response<T>>.checkResponse(): Single<Boolean> = map {
        // Throwing inside `map` fails the `Single`, which is how `onServerError` later gets the
        // response.
        if (!it.isSuccessful) throw HttpException(it)
        // Reached only on 2xx, so the emitted value is always true.
        true
    }

    /** An HTTP 403 means the session cookie is no longer valid: the listener re-logs in. */
    private fun <T : Any> Single<T>.onSessionExpired(): Single<T> = onErrorResumeNext { error: Throwable ->
        if (error is HttpException && error.code() == HTTP_FORBIDDEN) {
            // `this@WFSession` is needed because, inside this extension, `this` is the `Single`.
            Single.error(handleSessionExpired(this@WFSession, error, RemoteServerError.SessionExpired(error.message())))
        } else {
            // Every error other than a 403 passes through unchanged.
            Single.error(error)
        }
    }

    /**
     * Object form `{"assetId": id}`, used by the add calls.
     */
    private fun assetIdBody(assetId: String): ObjectNode = JsonNodeFactory.instance.objectNode().put("assetId", assetId)

    /**
     * Array form `["id"]`, used by the remove calls.
     */
    private fun assetIdArray(assetId: String) = JsonNodeFactory.instance.arrayNode().add(assetId)

    /**
     * The position goes as a number and the status as its enum name.
     */
    private fun lastLocationBody(playerStatus: LastLocationPlayerStatus, positionSec: Int): ObjectNode =
        JsonNodeFactory.instance.objectNode().put("lastLocation", positionSec).put("playerStatus", playerStatus.name)

    /**
     * The wire values of the password-requirement toggles.
     */
    private fun toggleState(enable: Boolean) = if (enable) "enable" else "disable"

    // endregion

    companion object {
        /**
         * Makes sessions of their own cookie store (StbSessionFetcher loads a session left on the
         * box into one); [build] makes the session around the given cookies the way AppModule
         * makes the app's one.
         */
        class Factory(private val build: (Cookies) -> WFSession) {
            /**
             * Each call creates a new, empty `Cookies`, so sessions from the factory do not share
             * cookies with the app's session or with each other.
             */
            fun create(): WFSession = build(Cookies())
        }

        /**
         * Treated as an expired session everywhere except the QR confirm, recommend and manifest
         * checks.
         */
        private const val HTTP_FORBIDDEN = 403
        /**
         * The page size of the one-argument `getContentGroups`.
         */
        private const val DEFAULT_GROUPS_LIMIT = 100
        /**
         * The method value sent with every last-location update.
         */
        private const val LAST_LOCATION_METHOD = "post"
        /**
         * The channel value `requestCallback` sends.
         */
        private const val CHANNEL_CALLBACK = "CALLBACK"
        /**
         * Name under which the login's duration is traced.
         */
        private const val TRACE_LOGIN = "wf_login"
        /**
         * The HTTP Date header pattern. It is parsed with `Locale.US` so English day and month
         * names parse whatever the device locale is.
         */
        private const val SERVER_DAY_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz"
        /**
         * The day form the converted date is formatted to.
         */
        private const val CUSTOM_DAY_FORMAT = "yyyy-MM-dd"

        /**
         * The day of a server time (the Date header form, e.g. "Mon, 14 Dec 2026 10:00:00 GMT") as
         * yyyy-MM-dd; text in any other form is returned as it is, so equal inputs still compare equal.
         */
        @JvmStatic
        fun convertToCustomFormat(time: String): String = runCatching {
            // `parse` throws `ParseException` on other text, and `runCatching` then returns the
            // input unchanged.
            val date = SimpleDateFormat(SERVER_DAY_FORMAT, Locale.US).parse(time)
            // `parse` returns a date or throws, so `!!` only satisfies the nullable type.
            SimpleDateFormat(CUSTOM_DAY_FORMAT, Locale.US).format(date!!)
        }.getOrDefault(time)

        /**
         * The device language as the back end's locale code (the form the other wildfire calls
         * send): en_US, ru_RU, and uk_UA for every other language.
         */
        @JvmStatic
        fun enforceLocale(): String = when (Locale.getDefault().language) {
            "en" -> "en_US"
            "ru" -> "ru_RU"
            else -> "uk_UA"
        }

        /** Reports the expired session so the app logs in again, and gives the error to pass on. */
        @JvmStatic
        fun handleSessionExpired(
            session: WFSession,
            cause: HttpException,
            sessionExpired: RemoteServerError.SessionExpired,
        ): Throwable {
            // Tells the listener first, then hands back the error to fail the stream with.
            session.unauthorizedListener.onUnauthorized()
            // The same `SessionExpired` instance comes back, with the HTTP error attached as its
            // cause.
            return mapSessionExpiredWithoutRelogin(cause, sessionExpired)
        }

        /**
         * Attaches the HTTP error as the cause without telling the listener. `initCause` throws if
         * a cause is already set, and `runCatching` keeps the instance as it is in that case.
         */
        @JvmStatic
        fun mapSessionExpiredWithoutRelogin(
            cause: HttpException,
            sessionExpired: RemoteServerError.SessionExpired,
        ): Throwable = sessionExpired.also { runCatching { it.initCause(cause) } }

        /**
         * A playback request with device capabilities failed: unless the session expired, it is
         * asked again without capabilities and the server picks the stream.
         */
        @JvmStatic
        fun onRequestFailed(
            session: WFSession,
            assetId: String,
            assetType: String,
            date: Long?,
            langCode: String?,
            error: Throwable,
        ): Single<MediaInfo> =
            if (error is HttpException && error.code() != HTTP_FORBIDDEN) {
                // Retries through the four-argument `playAsset`, which applies its own session and
                // server-error mapping. The outer operators in the capability form then see
                // already mapped errors and pass them on.
                session.playAsset(assetId, assetType, date, langCode)
            } else {
                // A 403 and errors that are not HTTP errors, such as network failures, are not
                // retried.
                Single.error(error)
            }

        /**
         * Needed for `Response`-typed endpoints, where Retrofit does not fail on a non-2xx status
         * by itself.
         */
        @JvmStatic
        fun <T> requireResponseOk(response: Response<T>): Response<T> {
            // The thrown `HttpException` keeps the response, so `onServerError` and
            // `onSessionExpired` can read its status and body.
            if (!response.isSuccessful) throw HttpException(response)
            return response
        }

        /**
         * `T & Any` is the definitely non-null form of `T`. A 2xx answer without a body throws
         * `EmptyResultResponseError` naming the request URL.
         */
        @JvmStatic
        fun <T> requireNonEmptyBody(response: Response<T>): T & Any =
            requireResponseOk(response).body() ?: throw General.EmptyResultResponseError("Empty answer from ${response.raw().request.url}")

        /**
         * Fails on non-2xx or a missing body before the JSON is converted with the shared mapper.
         */
        @JvmStatic
        fun extractAsset(response: Response<JsonNode?>): Asset =
            PackUtils.mapper.convertValue(requireNonEmptyBody(response), Asset::class.java)

        /**
         * Events use exactly the asset conversion.
         */
        @JvmStatic
        fun extractEvent(response: Response<JsonNode?>): Asset = extractAsset(response)

        /**
         * Status-only check, used by `requestUpdateEmail`.
         */
        @JvmStatic
        fun isEmailUpdated(response: Response<Any?>): Boolean = response.isSuccessful

        /**
         * Status-only check, used by `requestUpdatePinCode`.
         */
        @JvmStatic
        fun isPinCodeUpdateSuccessful(response: Response<Any?>): Boolean = response.isSuccessful

        /**
         * Ignores the error and gives the empty list `updatePromo` stores.
         */
        @JvmStatic
        fun updatePromoEmptyOnError(error: Throwable): List<OrderResponse> = emptyList()
    }
}
