/*
 * Declares the backend HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation that turns each annotated method into a request. The path, query parameters,
 * headers and body come from the annotations and arguments. Methods returning RxJava Single or
 * Completable send their request when subscribed, and the suspend methods run inside a coroutine.
 * Methods returning a Response wrapper give back every HTTP status for the caller to inspect,
 * while methods returning a bare model or Completable report a non-2xx status as an error. Static
 * headers such as invalidate_cache and cache_request_ttl are only attached here, and nothing in
 * this interface reads them.
 */
package com.ixdezo.android.wildfire.network.api

import okhttp3.RequestBody as LoginBody
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.account_settings.AccountSettings
import com.lordeLio.dto.advertising.AdBannerDTO
import com.lordeLio.dto.area.ContentAreaResponse
import com.lordeLio.dto.assets.Asset
import com.lordeLio.dto.assets.CrewResponse
import com.lordeLio.dto.assets.LiveChannel
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.Vod
import com.lordeLio.dto.billing.BalanceEntity
import com.lordeLio.dto.billing.StatusPaymentOrderEntity
import com.lordeLio.dto.connect_device.VerifyConnectDeviceCodeBody
import com.lordeLio.dto.content.ChannelGroupPageResponse
import com.lordeLio.dto.content.ContentGroupInfoResponse
import com.lordeLio.dto.content.ContentGroupResponse
import com.lordeLio.dto.content.ContentGroupV1Response
import com.lordeLio.dto.content.PageableListAssets
import com.lordeLio.dto.feature_toggle.FreePlayToggleEntity
import com.lordeLio.dto.filters.ActiveFilterIdsEntity
import com.lordeLio.dto.filters.CompilationEntity
import com.lordeLio.dto.filters.FilterEntity
import com.lordeLio.dto.filters.SortingEntity
import com.lordeLio.dto.live.EpgEntity
import com.lordeLio.dto.live.ProgramEntity
import com.lordeLio.dto.play.AssetTrailer
import com.lordeLio.dto.play.Catchup
import com.lordeLio.dto.play.MediaInfo
import com.lordeLio.dto.play.PinCodeStatus
import com.lordeLio.dto.profile.Profile
import com.lordeLio.dto.promocode.PromocodeResponse
import com.lordeLio.dto.promozone.PromoZoneItemResponse
import com.lordeLio.dto.purchase.OrderResponse
import com.lordeLio.dto.purchase.OrderStatusCodeDTO
import com.lordeLio.dto.purchase.ProductTariff
import com.lordeLio.dto.purchase.RelatedProduct
import com.lordeLio.dto.search.SearchPrediction
import com.lordeLio.dto.shorts.ShortsContentGroupResponse
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Wildfire API methods
 */
internal interface WildfireApi {

    /**
     * Returns the raw JSON tree inside a Response, so the caller gets the status and headers and
     * parses the registry itself instead of relying on a fixed model.
     */
    @GET("api/v1/sp/registry")
    fun configuration(): Single<Response<JsonNode>>

    /**
     * The ObjectNode is serialized by the configured converter. Because the return type is a bare
     * Profile, a non-2xx status makes the Single fail instead of emitting.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/authentication/login/v3")
    fun login(@Body body: ObjectNode): Single<Profile>

    /**
     * Same endpoint as the ObjectNode overload, but the okhttp RequestBody (imported as LoginBody)
     * is sent as-is without conversion, so the caller decides the content type and bytes.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/authentication/login/v3")
    fun login(@Body body: LoginBody): Single<Profile>

    /**
     * Coroutine variant of login that returns Response<JsonNode>. HTTP error statuses come back as
     * values rather than exceptions, and the profile JSON is left unparsed.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/authentication/login/v3")
    suspend fun loginSuspend(@Body body: LoginBody): Response<JsonNode>

    @GET("api/v1/authentication/logout")
    @Headers("invalidate_cache:ALL_CACHE")
    fun logout(): Single<Response<Any>>

    /**
     * Sends like=true or like=false as a query flag with no body. toggleDislike posts to the same
     * path and differs only in the query parameter name.
     */
    @POST("api/v1/social/{assetId}")
    @Headers("invalidate_cache:ALL_CACHE")
    fun toggleLike(@Path("assetId") assetId: String, @Query("like") like: Boolean): Single<Response<Any>>

    /**
     * The argument is named like but is sent as the dislike query parameter.
     */
    @POST("api/v1/social/{assetId}")
    @Headers("invalidate_cache:ALL_CACHE")
    fun toggleDislike(@Path("assetId") assetId: String, @Query("dislike") like: Boolean): Single<Response<Any>>

    /**
     * This method and recommendAsset post with no body and differ only by the path suffix after
     * the asset id. The asset id is URL-encoded into the path segment.
     */
    @POST("api/v1/social/{assetId}/not-recommend")
    @Headers("invalidate_cache:ALL_CACHE")
    fun doNotRecommendAsset(@Path("assetId") assetId: String): Single<Response<Any>>

    @POST("api/v1/social/{assetId}/recommend")
    @Headers("invalidate_cache:ALL_CACHE")
    fun recommendAsset(@Path("assetId") assetId: String): Single<Response<Any>>

    /**
     * Response<Unit> discards any body, so the result is carried by the status code alone. Every
     * parameter except hdcp is always sent. A null hdcp drops that query parameter entirely,
     * because Retrofit omits null query values.
     */
    @GET("api/v1/drm/{id}/check-availability")
    suspend fun checkManifestAvailability(
        @Path(value = "id") id: String,
        @Query(value = "audioTrackLanguageCode") langCode: String,
        @Query("protocols") protocols: String,
        @Query("drmTypes") drmTypes: String,
        @Query("maxVideoResolution") maxVideoResolution: String,
        @Query("securityLevels") securityLevels: String,
        @Query("hdcp") hdcp: String?
    ): Response<Unit>

    /**
     * Short overload: a null date or language code is left out of the URL. For example,
     * playAsset("a1", "t", null, null) requests api/v1/play/v2?assetId=a1&assetType=t.
     */
    @GET("api/v1/play/v2")
    @Headers("invalidate_cache:ALL_CACHE")
    fun playAsset(
        @Query(value = "assetId") assetId: String,
        @Query(value = "assetType") assetType: String,
        @Query(value = "date") date: Long?,
        @Query(value = "audioTrackLanguageCode") langCode: String?
    ): Single<MediaInfo>

    /**
     * Same path as the short overload, plus protocols, drmTypes, maxVideoResolution and
     * securityLevels, which are always sent. hdcp is added only when non-null.
     */
    @GET("api/v1/play/v2")
    @Headers("invalidate_cache:ALL_CACHE")
    fun playAsset(
        @Query(value = "assetId") assetId: String,
        @Query(value = "assetType") assetType: String,
        @Query(value = "date") date: Long?,
        @Query(value = "audioTrackLanguageCode") langCode: String?,
        @Query("protocols") protocols: String,
        @Query("drmTypes") drmTypes: String,
        @Query("maxVideoResolution") maxVideoResolution: String,
        @Query("securityLevels") securityLevels: String,
        @Query("hdcp") hdcp: String?
    ): Single<MediaInfo>

    /**
     * Mirrors the v2 overload pair with identical parameter handling, but targets the v4 play
     * path.
     */
    @GET("api/v1/play/v4")
    @Headers("invalidate_cache:ALL_CACHE")
    fun playAssetAnonymous(
        @Query("assetId") assetId: String,
        @Query("assetType") assetType: String,
        @Query("date") date: Long?,
        @Query(value = "audioTrackLanguageCode") langCode: String?
    ): Single<MediaInfo>

    @GET("api/v1/play/v4")
    @Headers("invalidate_cache:ALL_CACHE")
    fun playAssetAnonymous(
        @Query("assetId") assetId: String,
        @Query("assetType") assetType: String,
        @Query("date") date: Long?,
        @Query(value = "audioTrackLanguageCode") langCode: String?,
        @Query("protocols") protocols: String,
        @Query("drmTypes") drmTypes: String,
        @Query("maxVideoResolution") maxVideoResolution: String,
        @Query("securityLevels") securityLevels: String,
        @Query("hdcp") hdcp: String?
    ): Single<MediaInfo>

    /**
     * The startTime argument is sent under the query name date. requestCatchupAnonymous takes the
     * same arguments against the v4 path.
     */
    @GET("api/v1/livechannels/v2/playback")
    fun requestCatchup(
        @Query(value = "assetId") assetId: String,
        @Query(value = "date") startTime: Long
    ): Single<Catchup>

    @GET("api/v1/livechannels/v4/playback")
    fun requestCatchupAnonymous(
        @Query(value = "assetId") assetId: String,
        @Query(value = "date") startTime: Long
    ): Single<Catchup>

    @GET("api/v1/subscribers/me")
    fun subscriberSelf(): Single<Profile>

    @GET("api/v1/download/{assetId}")
    fun downloadStart(
        @Path("assetId") assetId: String,
        @Query("audioTrackLanguageCode") audioTrackLanguageCode: String,
        @Query("videoQuality") videoQuality: String,
        @Header("x-ixdezo-connection-type") connection: String
    ): Single<MediaInfo>

    @GET("api/v1/download/{assetId}/resume")
    fun downloadResume(
        @Path("assetId") assetId: String,
        @Query("audioTrackLanguageCode") audioTrackLanguageCode: String,
        @Query("videoQuality") videoQuality: String,
        @Header("x-ixdezo-connection-type") connection: String
    ): Single<MediaInfo>

    /**
     * Unlike start, resume, complete and abort, this call sends no connection-type header.
     */
    @GET("api/v1/download/{assetId}/info")
    fun downloadInfo(
        @Path("assetId") assetId: String
    ): Single<MediaInfo>

    /**
     * This PUT and downloadAbort send no body. The Completable completes only on a 2xx status and
     * errors otherwise.
     */
    @PUT("api/v1/download/{assetId}/complete")
    fun downloadComplete(@Path("assetId") assetId: String, @Header("x-ixdezo-connection-type") connection: String): Completable

    @PUT("api/v1/download/{assetId}/abort")
    fun downloadAbort(@Path("assetId") assetId: String, @Header("x-ixdezo-connection-type") connection: String): Completable

    /**
     * All three parameters are non-null and always sent, including includeLiveChannels=false.
     */
    @GET("api/v1/search/predictive")
    fun predictiveSearch(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("includeLiveChannels") includeLiveChannels: Boolean
    ): Single<List<SearchPrediction>>

    /**
     * The Response wrapper exposes the status and headers alongside the parsed list. liveChannels
     * calls the same URL.
     */
    @GET("api/v1/gallery/contentgroups/{contentGroupId}")
    @Headers("x_user_state_header_required:true")
    fun assets(
        @Path(value = "contentGroupId") id: String,
        @Query(value = "offset") offset: Int,
        @Query(value = "limit") limit: Int
    ): Single<Response<List<Asset>>>

    /**
     * Same URL and paging as assets, but the elements are parsed as LiveChannel and the request
     * carries an extra SKIP_PARSE_ERROR header.
     */
    @GET("api/v1/gallery/contentgroups/{contentGroupId}")
    @Headers("x_user_state_header_required:true", "SKIP_PARSE_ERROR:true")
    fun liveChannels(
        @Path(value = "contentGroupId") id: String,
        @Query(value = "offset") offset: Int,
        @Query(value = "limit") limit: Int
    ): Single<Response<List<LiveChannel>>>

    /**
     * The parameters are declared limit then offset, the reverse of assets and related, so
     * positional callers must follow this order.
     */
    @GET("api/v1/gallery/tvgroup/{tvShowId}")
    fun fetchTvShowSeason(
        @Path(value = "tvShowId") tvShowId: String,
        @Query(value = "seasonNumber") seasonNumber: Int,
        @Query(value = "limit") limit: Int,
        @Query(value = "offset") offset: Int
    ): Single<List<TvEpisode>>

    /**
     * Every map entry becomes one query parameter, so the caller chooses the parameter names.
     * fetchAssetV3 takes the same map form against the v3 path.
     */
    @GET("api/v1/detailed/assets/v2")
    @Headers("cache_request_ttl:2147483647")
    fun fetchAssetV2(@QueryMap asset: Map<String, String>): Single<Response<JsonNode>>

    @GET("api/v1/detailed/assets/v3")
    @Headers("cache_request_ttl:2147483647")
    fun fetchAssetV3(@QueryMap asset: Map<String, String>): Single<Response<JsonNode>>

    /**
     * Sends the crew id as the crew query parameter on the detailed-assets path and parses the
     * reply as a list.
     */
    @GET("api/v1/detailed/assets")
    @Headers("cache_request_ttl:2147483647")
    fun requestCrewInfo(@Query(value = "crew") crewId: String): Single<List<CrewResponse>>

    /**
     * The argument named crewId fills the assetId path segment.
     */
    @GET("api/v1/assets/{assetId}")
    @Headers("cache_request_ttl:2147483647")
    fun fetchEvent(@Path(value = "assetId") crewId: String): Single<Response<JsonNode>>

    /**
     * This path and the EPG path below have no api/v1 prefix, so they resolve directly against the
     * base URL.
     */
    @POST("livechannels/current-programs")
    fun requestCurrentPrograms(@Body body: ObjectNode): Single<List<ProgramEntity>>

    /**
     * from and to are sent unchanged as strings, so their format is set entirely by the caller.
     */
    @GET("livechannels/{channelId}/epg")
    fun liveChannelEpg(
        @Path(value = "channelId") channelId: String,
        @Query(value = "from") from: String,
        @Query(value = "to") to: String
    ): Single<List<EpgEntity>>

    /**
     * method defaults to null and is then omitted from the URL. setLastLocation below has the same
     * shape but targets the v2 path.
     */
    @POST("api/v1/lists/v3/lastlocation/{assetId}")
    fun setLastLocationAnonymously(
        @Path(value = "assetId") assetId: String,
        @Body body: ObjectNode,
        @Query(value = "method") method: String? = null
    ): Single<Response<Any>>

    @POST("api/v1/lists/v2/lastlocation/{assetId}")
    fun setLastLocation(
        @Path(value = "assetId") assetId: String,
        @Body body: ObjectNode,
        @Query(value = "method") method: String? = null
    ):
        Single<Response<Any>>

    /**
     * A null provider omits providerName. The support-features header is sent on every call.
     */
    @GET("api/v1/contentareas")
    @Headers("support-features: new_sport")
    fun contentAreas(@Query(value = "providerName") provider: String?): Single<List<ContentAreaResponse>>

    @GET("api/v2/contentareas/by-product/{productId}")
    fun productContentAreas(@Path("productId") productId: String): Single<List<ContentAreaResponse>>

    /**
     * Both path segments are URL-encoded. offset and limit are always sent.
     */
    @GET("api/v1/gallery/related/{assetType}/{assetId}")
    @Headers("cache_request_ttl:2147483647")
    fun related(
        @Path(value = "assetType") assetType: String,
        @Path(value = "assetId") assetId: String,
        @Query(value = "offset") offset: Int,
        @Query(value = "limit") limit: Int
    ): Single<Response<List<Vod>>>

    /**
     * Completable: completes on 2xx with the body ignored, and errors otherwise.
     */
    @POST("api/v1/cas/callback")
    fun requestCallback(@Body body: ObjectNode): Completable

    /**
     * Its cache_request_ttl is 5, whereas other endpoints here use 60 or 2147483647.
     */
    @GET("api/v1/play/trailer/{assetId}")
    @Headers("cache_request_ttl:5")
    fun requestAssetTrailerUrl(@Path("assetId") assetId: String): Single<AssetTrailer>

    /**
     * Adding takes an ObjectNode, while removal takes an ArrayNode. The removal path embeds a
     * fixed method=delete query in the annotation string, which Retrofit keeps in the URL.
     */
    @POST("api/v1/lists/favorites")
    fun addToFavorites(@Body body: ObjectNode): Single<Response<Any>>

    @POST("api/v1/lists/favorites/delete?method=delete")
    fun removeFromFavorites(@Body body: ArrayNode): Single<Response<Any>>

    /**
     * Both watchlist calls carry invalidate_cache, which the favorites pair does not. The
     * watchlist delete path has no method query.
     */
    @POST("api/v1/lists/watchlist")
    @Headers("invalidate_cache:ALL_CACHE")
    fun addToWatchlist(@Body body: ObjectNode): Single<Response<Any>>

    @POST("api/v1/lists/watchlist/delete")
    @Headers("invalidate_cache:ALL_CACHE")
    fun removeFromWatchlist(@Body body: ArrayNode): Single<Response<Any>>

    @GET("api/v1/subscribers")
    fun getSubscribers(): Single<List<Profile>>

    /**
     * Both profile-creation calls parse the reply as a Profile, so a non-2xx status fails the
     * Single.
     */
    @POST("api/v1/subscribers/kids-profile")
    fun createKidsProfile(@Body body: ObjectNode): Single<Profile>

    @POST("api/v1/subscribers/additional-profile")
    fun createAdditionalProfile(@Body body: ObjectNode): Single<Profile>

    /**
     * The id fills the path and the body holds the edits. No response body is read.
     */
    @PUT("api/v1/subscribers/additional-profile/{id}")
    fun editAdditionalProfile(@Path("id") id: String, @Body body: ObjectNode): Completable

    /**
     * The profile id travels as a query parameter on a POST with no body.
     */
    @POST("api/v1/subscribers/delete")
    fun deleteAdditionalProfile(@Query("id") id: String): Single<Response<Any>>

    /**
     * The login argument is sent as the userId query parameter. This path also lacks the api/v1
     * prefix.
     */
    @POST("authentication/passwordReset")
    fun resetPassword(@Query(value = "userId") login: String): Single<Response<Any>>

    @POST("api/v1/subscribers")
    fun updateProfile(@Body body: ObjectNode): Single<Response<Any>>

    @POST("api/v1/subscribers/confirm-age")
    fun confirmAge21(@Body body: ObjectNode): Single<Response<Any>>

    @POST
    fun verifyConnectDeviceCode(
        @Url url: String,
        @Body body: VerifyConnectDeviceCodeBody
    ): Single<Response<Any>>

    /**
     * Sends the target profile id as a query parameter and the body separately. The reply is
     * parsed as the resulting Profile.
     */
    @POST("api/v1/subscribers/v2/switch")
    @Headers("invalidate_cache:ALL_CACHE")
    fun switchProfile(
        @Query(value = "id") id: String,
        @Body body: ObjectNode
    ): Single<Profile>

    @POST("api/v1/subscribers/locale/change")
    fun changeLocale(@Body body: ObjectNode): Single<Response<Any>>

    /**
     * The crew id is URL-encoded into the path. The cache header value here is 60.
     */
    @GET("api/v1/gallery/related/crew/{crewId}")
    @Headers("cache_request_ttl:60")
    fun getCrewRelatedAssets(@Path(value = "crewId") crewId: String): Single<List<Vod>>

    /**
     * Uses the hyphenated content-areas path, unlike the contentareas paths elsewhere.
     */
    @GET("api/v1/content-areas/{contentAreaId}")
    fun getContentAreaInfo(@Path(value = "contentAreaId") id: String): Single<ContentAreaResponse>

    /**
     * includeRestricted and limit are non-null, so both are always sent.
     */
    @GET("api/v2/contentareas/{contentAreaId}")
    @Headers("cache_request_ttl:2147483647")
    fun getContentGroups(@Path(value = "contentAreaId") contentAreaId: String, @Query("includeRestricted") includeRestricted: Boolean, @Query("limit") limit: Int): Single<List<ContentGroupInfoResponse>>

    /**
     * Combines four static headers: a cache TTL, the user-state flag, SKIP_PARSE_ERROR and the
     * activity-logging gateway header.
     */
    @GET(value = "api/v1/gallery/v3/contentgroups/{contentGroupId}")
    @Headers(
        "cache_request_ttl:2147483647",
        "x_user_state_header_required:true",
        "SKIP_PARSE_ERROR:true",
        "X-ACTIVITY-LOGGING-GATEWAY: ALG"
    )
    fun getContentGroupResponseById(
        @Path("contentGroupId") id: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<ContentGroupResponse>

    /**
     * A null filters value is omitted. getChannelsPage calls the same path but parses a different
     * response model.
     */
    @GET("api/v1/content-groups/{contentGroupId}")
    fun getNewContentGroupResponseById(
        @Path("contentGroupId") id: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filters") filters: String? = null
    ): Single<ContentGroupV1Response<Asset>>

    /**
     * Only the path and limit are required. Each of offset, channelId, channelNumber and
     * isReversed is omitted when null. For example, getChannelsPage("g", 20, channelNumber = 5)
     * sends limit=20&channelNumber=5.
     */
    @GET("api/v1/content-groups/{contentGroupId}")
    fun getChannelsPage(
        @Path("contentGroupId") id: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int? = null,
        @Query("channelId") channelId: String? = null,
        @Query("channelNumber") channelNumber: Int? = null,
        @Query("isReversed") isReversed: Boolean? = null
    ): Single<ChannelGroupPageResponse>

    /**
     * The /assets subpath returns a pageable list. filters defaults to null and is omitted unless
     * given.
     */
    @GET("api/v1/content-groups/{contentGroupId}/assets")
    fun getAssetsByContentGroupId(
        @Path("contentGroupId") id: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filters") filters: String? = null
    ): Single<PageableListAssets<Asset>>

    @GET("api/v1/gallery/available-products")
    fun getAvailableOrders(): Single<List<OrderResponse>>

    /**
     * A null additionalProfile omits the query parameter, so the server sees no value at all
     * rather than false.
     */
    @GET("api/v1/gallery/v2/available-products/promo")
    fun requestPromoOrders(@Query("additionalProfile") additionalProfile: Boolean?): Single<List<OrderResponse>>

    @GET("api/v1/gallery/v4/available-products")
    fun getAvailableOrdersV4(): Single<List<OrderResponse>>

    @GET("api/v1/gallery/v5/related-products/{assetId}")
    fun getSuggestedOrders(@Path("assetId") assetId: String): Single<List<OrderResponse>>

    /**
     * Suspend call returning Response, so error statuses do not throw. targetQuality is omitted
     * when null, while upsellCriterion is always sent.
     */
    @GET("api/v1/gallery/upsell-products/{assetId}")
    suspend fun getUpsellProducts(
        @Path("assetId") assetId: String,
        @Query("upsellCriterion") upsellCriterion: String,
        @Query("targetQuality") targetQuality: String?,
    ): Response<List<OrderResponse>>

    @GET("api/v1/promotions/by-product/{productId}")
    fun getProductTariffs(@Path("productId") productId: String): Single<List<ProductTariff>>

    @GET("api/v1/orders")
    fun getPurchasedOrders(): Single<List<OrderResponse>>

    @GET("api/v1/gallery/available-products/{orderId}")
    fun getOrderDetails(@Path("orderId") orderId: String): Single<OrderResponse>

    @GET("api/v1/subscribers/me/balance")
    fun getBalance(): Single<BalanceEntity>

    /**
     * Both query flags default to null and are omitted, so a body-only call sends neither. Because
     * the return type is a bare DTO, a non-2xx status fails the Single.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/purchase/purchase-upa-product")
    fun getOrderProduct(
        @Body body: ObjectNode,
        @Query("isSpPlusBundle") isSpPlusBundle: Boolean? = null,
        @Query("bundleProductId") bundleProductId: String? = null
    ): Single<OrderStatusCodeDTO>

    /**
     * The order id fills the path, and offset and limit page through the included products.
     */
    @GET("api/v1/gallery/products/{orderId}")
    fun getIncludedProducts(
        @Path(value = "orderId") orderId: String,
        @Query(value = "offset") offset: Int,
        @Query(value = "limit") limit: Int
    ): Single<List<RelatedProduct>>

    @GET("api/v1/features/anonymous-play-available")
    fun getAnonymousPlayAvailability(): Single<FreePlayToggleEntity>

    /**
     * Returns the raw JSON tree with the status, leaving parsing of the created order to the
     * caller.
     */
    @POST("api/v1/billing/orders")
    fun createPaymentOrder(
        @Body body: ObjectNode
    ): Single<Response<JsonNode>>

    /**
     * Carries invalidate_cache. The body is typed Any, so only the status is usable.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/subscribers/additional-profile/init-purchase")
    fun initOrderFromAdditional(@Body body: ObjectNode): Single<Response<Any>>

    /**
     * The order id is URL-encoded into the v2 status path and the reply is parsed as
     * StatusPaymentOrderEntity.
     */
    @GET("api/v1/billing/v2/status/{orderId}")
    fun getStatusPaymentOrder(
        @Path("orderId") orderId: String
    ): Single<StatusPaymentOrderEntity>

    /**
     * These filter, compilation and filtering lookups all POST an ObjectNode body and parse typed
     * replies, so a non-2xx status fails the Single.
     */
    @POST("api/v1/gallery/filters/content-area/active-filters")
    fun getActiveFiltersForContentArea(@Body objectNode: ObjectNode): Single<ActiveFilterIdsEntity>

    @GET("api/v2/contentareas/{areaId}/promotions")
    fun promotions(@Path("areaId") areaId: String): Single<List<Vod>>

    @GET("api/v1/filters/sort-elements")
    fun getSortingVariants(): Single<List<SortingEntity>>

    @POST("api/v1/filters")
    fun getFiltersForContentArea(@Body objectNode: ObjectNode): Single<List<FilterEntity>>

    @POST("api/v1/compilations")
    fun getCompilationsForContentArea(@Body objectNode: ObjectNode): Single<List<CompilationEntity>>

    @POST("api/v1/gallery/filters/content-area")
    fun filterContentArea(@Body objectNode: ObjectNode): Single<List<Asset>>

    /**
     * The contentId argument is sent as the assetId query parameter. The IGNORED_SERVER_ERRORS
     * header value is passed through unchanged.
     */
    @GET("api/v1/ad-banners")
    @Headers("IGNORED_SERVER_ERRORS:386")
    suspend fun getAdBanner(
        @Query("assetId") contentId: String
    ): Response<AdBannerDTO>

    @POST("api/v1/gallery/filters/content-group")
    fun filterContentGroup(@Body objectNode: ObjectNode): Single<List<Asset>>

    /**
     * Wraps the list in a Response so the status stays visible. Its cache header value is 60.
     */
    @GET("api/v2/promo-zones/{promoZoneId}")
    @Headers("cache_request_ttl:60")
    fun promotionsZone(@Path(value = "promoZoneId") promoZoneId: String): Single<Response<List<PromoZoneItemResponse>>>

    /**
     * deviceType defaults to null and is then omitted. The Content-Type header is attached
     * statically even though a GET sends no body.
     */
    @GET("api/v1/compilations/{contentGroupId}")
    @Headers(
        "Content-Type:application/json; charset=UTF-8",
        "cache_request_ttl:2147483647"
    )
    fun getCompilationsForContentGroup(
        @Path(value = "contentGroupId") contentGroupId: String,
        @Query("deviceType") deviceType: String? = null
    ): Single<List<CompilationEntity>>

    /**
     * Carries invalidate_cache and parses the reply as a PromocodeResponse, so a non-2xx status
     * fails the Single.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/promo-codes/apply")
    fun sendPromocode(@Body body: ObjectNode): Single<PromocodeResponse>

    /**
     * The pin is sent as a query parameter in the URL. The outcome is read from the Response
     * status.
     */
    @GET("api/v1/subscribers/pincode")
    fun checkPin(@Query(value = "pin") pin: String): Single<Response<Any>>

    @GET("api/v1/subscribers/pincode/status")
    fun checkPinCodeStatus(): Single<PinCodeStatus>

    /**
     * PUT with no body. The Completable completes only on a 2xx status.
     */
    @PUT("api/v1/subscribers/pincode/reset")
    fun resetPinCodeStatus(): Completable

    @GET("api/v1/subscribers/avatars/kids")
    fun getKidsAvatars(): Single<List<ImageEntity>>

    @GET("api/v1/subscribers/avatars/adult")
    fun getAdultAvatars(): Single<List<ImageEntity>>

    @GET("api/v1/subscribers/account/settings")
    fun accountSettings(): Single<AccountSettings>

    /**
     * The three password changes differ in shape: a POST with a Response, a per-subscriber PUT
     * with the id in the path, and an admin PUT returning Completable.
     */
    @POST("api/v1/subscribers/passwordChange")
    fun changePassword(@Body body: ObjectNode): Single<Response<Any>>

    @PUT("api/v1/subscribers/password/change/{subscriberId}")
    fun changePasswordForSubscriber(
        @Path("subscriberId") subscriberId: String,
        @Body body: ObjectNode
    ): Single<Response<Any>>

    @PUT("api/v1/subscribers/password/change")
    fun changeAdminPassword(@Body body: ObjectNode): Completable

    /**
     * The state string becomes a URL-encoded path segment. toggleSwitchAdminRequirePassword below
     * follows the same pattern.
     */
    @POST("api/v1/subscribers/account/password-purchase/{state}")
    fun togglePurchaseRequirePassword(@Path("state") state: String): Single<Response<Any>>

    @POST("api/v1/subscribers/account/password-switch-admin/{state}")
    fun toggleSwitchAdminRequirePassword(
        @Path(value = "state") state: String
    ): Single<Response<Any>>

    /**
     * removeAllAssetsFromCG calls the same URL. This variant sends no removeAll parameter.
     */
    @PUT("api/v1/gallery/contentgroups/{contentGroupId}/remove-assets")
    fun removeAssetsFromCG(
        @Path(value = "contentGroupId") contentGroupId: String,
        @Body body: ObjectNode
    ): Completable

    /**
     * removeAll defaults to true, so calls that omit it send removeAll=true. Passing false sends
     * removeAll=false explicitly.
     */
    @PUT("api/v1/gallery/contentgroups/{contentGroupId}/remove-assets")
    fun removeAllAssetsFromCG(
        @Path(value = "contentGroupId") contentGroupId: String,
        @Body body: ObjectNode,
        @Query("removeAll") removeAll: Boolean = true
    ): Completable

    /**
     * verifyRecoveryOtpNew calls the same endpoint. This Completable errors on non-2xx, while the
     * suspend variant returns the status and JSON body as a value.
     */
    @PUT("api/v1/subscribers/additional-profile/admin-password-change/otp")
    fun verifyRecoveryOtp(@Body body: ObjectNode): Completable

    @PUT("api/v1/subscribers/additional-profile/admin-password-change/otp")
    suspend fun verifyRecoveryOtpNew(@Body body: ObjectNode): Response<JsonNode>

    /**
     * DELETE whose reply is parsed as OrderStatusCodeDTO, so a non-2xx status fails the Single.
     */
    @DELETE("api/v1/purchase/terminate-promo-campaign-subscription/{productId}")
    fun cancelPromoPackage(@Path("productId") productId: String): Single<OrderStatusCodeDTO>

    /**
     * Sends no body, and Response<Unit> discards the reply, so only the status code matters.
     */
    @POST("api/v2/subscribers/additional-profile/admin-password-change/init")
    suspend fun requestOtpForRecovery(): Response<Unit>

    /**
     * Posts the body and discards the reply. The caller reads success from the status code.
     */
    @POST("api/v2/otp")
    suspend fun generateOtp(@Body body: ObjectNode): Response<Unit>

    /**
     * limit is a Long here, unlike the Int limits elsewhere. The Response wrapper keeps error
     * statuses from throwing.
     */
    @GET("api/v1/gallery/v2/contentgroups/vertical/{contentGroupId}")
    @Headers("X-ACTIVITY-LOGGING-GATEWAY: ALG")
    suspend fun getShortsContentGroup(
        @Path(value = "contentGroupId") groupId: String,
        @Query(value = "limit") limit: Long
    ): Response<ShortsContentGroupResponse>
}
