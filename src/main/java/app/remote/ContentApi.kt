/*
 * Declares a Retrofit service interface that maps the app's content, playback, profile, billing
 * and promo HTTP calls to typed methods, and Retrofit generates the implementation. Calls return
 * RxJava `Single` or `Completable`, or are `suspend` functions. Methods typed `Response<...>` let
 * the caller read the HTTP status and error body. Methods typed to the body alone report a non-2xx
 * reply as an error. Per-call options such as cache lifetime, cache invalidation, timeouts and
 * ignored error codes are attached only as custom request headers built from the companion
 * constants. Several methods share one endpoint and differ only in the type they parse or in extra
 * query parameters.
 */
package app.remote

import retrofit2.Response
import okhttp3.RequestBody as LoginBody
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.account_settings.AccountSettings
import com.lordeLio.dto.advertising.AdBannerDTO
import com.lordeLio.dto.area.ContentAreaResponse
import com.lordeLio.dto.assets.Asset
import com.lordeLio.dto.assets.LiveChannel
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.Vod
import com.lordeLio.dto.billing.BalanceEntity
import com.lordeLio.dto.billing.StatusPaymentOrderEntity
import com.lordeLio.dto.content.ChannelGroupPageResponse
import com.lordeLio.dto.content.ContentGroupInfoResponse
import com.lordeLio.dto.content.ContentGroupV1Response
import com.lordeLio.dto.content.PageableListAssets
import com.lordeLio.dto.content.TVContentGroupResponseAssets
import com.lordeLio.dto.content.TVContentGroupResponseLiveChannel
import com.lordeLio.dto.content.TVContentGroupResponseV1
import com.lordeLio.dto.content.TVContentGroupResponseVod
import com.lordeLio.dto.feature_toggle.FeatureToggle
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
import com.lordeLio.dto.search.SearchPrediction
import com.lordeLio.dto.splash_screen_banner.BannerEntityItem
import com.lordeLio.dto.update.FirmwareUpdateResponse
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Completable
import io.reactivex.Single as ResultSingle

interface ContentApi {
	/**
	 * Annotation arguments must be compile-time constants, so these strings are `const val`.
	 * Retrofit splits each header string at its first colon into a name and a value.
	 */
	companion object {
		/**
		 * Query parameter name used only by `contentAreas`.
		 */
		private const val PROVIDER_QUERY = "providerName"
		/**
		 * Query parameter name used only by `switchProfile`, so the profile id travels as `?id=`.
		 */
		private const val PROFILE_ID_QUERY = "id"

		/**
		 * The value is `Int.MAX_VALUE`, the largest TTL an Int can carry.
		 * `getContentGroupResponseById` repeats this string literally, so editing the constant
		 * does not change that call.
		 */
		private const val CACHE_HOUR = "cache_request_ttl:2147483647"
		/**
		 * A TTL of 60 is sent with `getCrewRelatedAssets` and `promotionsZone`, and 5 with
		 * `requestAssetTrailerUrl`. The unit is not fixed here.
		 */
		private const val CACHE_LVL1 = "cache_request_ttl:60"
		private const val CACHE_LVL2 = "cache_request_ttl:5"

		/**
		 * Used only by `getContentGroupResponseById`; `liveChannels` and `assets` spell the same
		 * header out literally.
		 */
		private const val X_USER_STATE_HEADER_REQUIRED = "x_user_state_header_required:true"

		/**
		 * Holds only the header name. `getAdBanner` appends ":386" to it, while `requestCatchup`
		 * writes the whole "IGNORED_SERVER_ERRORS:177" string literally.
		 */
		private const val IGNORED_SERVER_ERRORS = "IGNORED_SERVER_ERRORS"
	}

	//region LiveChannel
	@Headers(CACHE_HOUR)
	@GET("api/v1/assets")
	fun fetchLiveChannelList(
		@Query("lc") id: String
	): ResultSingle<Response<List<LiveChannel>>>

	//region ContentAsset
	@Headers("invalidate_cache:ALL_CACHE")
	@POST("api/v1/social/{assetId}")
	fun setLike(
		@Path("assetId") assetId: String,
		@Query("like") like: Boolean
	): Completable

	/**
	 * The `ObjectNode` body is serialized by the configured converter. The `Completable` completes
	 * on a 2xx reply and errors otherwise.
	 */
	@Headers("invalidate_cache:ALL_CACHE")
	@POST("api/v1/lists/watchlist")
	fun addToWatchlist(@Body body: ObjectNode): Completable

	/**
	 * Removal posts a JSON array to a `/delete` sub-path instead of using DELETE, so several
	 * entries can be removed in one call.
	 */
	@Headers("invalidate_cache:ALL_CACHE")
	@POST("api/v1/lists/watchlist/delete")
	fun removeFromWatchlist(@Body body: ArrayNode): Completable

	/**
	 * Paged by `offset` and `limit`. The `Response` wrapper lets the caller see the status code
	 * instead of receiving an error.
	 */
	@GET("api/v1/gallery/related/{assetType}/{assetId}")
	@Headers(CACHE_HOUR)
	fun related(
		@Path("assetType") assetType: String,
		@Path("assetId") assetId: String,
		@Query("offset") offset: Int,
		@Query("limit") limit: Int
	): ResultSingle<Response<List<Vod>>>

	/**
	 * Returns the bare list, so a non-2xx reply arrives as `onError` rather than as a `Response`.
	 */
	@GET("api/v1/gallery/related/crew/{crewId}")
	@Headers(CACHE_LVL1)
	fun getCrewRelatedAssets(
		@Path("crewId") crewId: String
	): ResultSingle<List<Vod>>
	//endregion


	//region PlayEndpoints
	@GET("api/v1/play/v2")
	@Headers(
		"CONNECT_TIMEOUT_SEC:15",
		"READ_TIMEOUT_SEC:15",
		"WRITE_TIMEOUT_SEC:15",
		"invalidate_cache:ALL_CACHE"
	)
	/**
	 * Basic v2 play request. When `date` is null, Retrofit leaves the `date` parameter out of the
	 * URL entirely. The headers ask for 15-second connect, read and write limits and a full cache
	 * invalidation.
	 */
	fun playAsset(
		@Query("assetId") assetId: String,
		@Query("assetType") assetType: String,
		@Query("date") date: Long?,
		@Query("audioTrackLanguageCode") langCode: String
	): ResultSingle<MediaInfo>

	@GET("api/v1/play/v2")
	@Headers(
		"CONNECT_TIMEOUT_SEC:15",
		"READ_TIMEOUT_SEC:15",
		"WRITE_TIMEOUT_SEC:15",
		"invalidate_cache:ALL_CACHE"
	)
	/**
	 * An overload on the same v2 path, chosen by argument count. It adds playback capability
	 * parameters; `securityLevels` and `hdcp` are dropped from the URL when null.
	 */
	fun playAsset(
		@Query("assetId") assetId: String,
		@Query("assetType") assetType: String,
		@Query("date") date: Long?,
		@Query("audioTrackLanguageCode") langCode: String,
		@Query("protocols") protocols: String,
		@Query("drmTypes") drmTypes: String,
		@Query("maxVideoResolution") maxVideoResolution: String,
		@Query("securityLevels") securityLevels: String?,
		@Query("hdcp") hdcp: String?
	): ResultSingle<MediaInfo>

	@GET("api/v1/play/v4")
	@Headers(
		"CONNECT_TIMEOUT_SEC:15",
		"READ_TIMEOUT_SEC:15",
		"WRITE_TIMEOUT_SEC:15",
		"invalidate_cache:ALL_CACHE"
	)
	/**
	 * Takes the same arguments as the first `playAsset` but targets the v4 endpoint.
	 */
	fun getMediaInfo(
		@Query("assetId") assetId: String,
		@Query("assetType") assetType: String,
		@Query("date") date: Long?,
		@Query("audioTrackLanguageCode") langCode: String
	): ResultSingle<MediaInfo>

	@GET("api/v1/play/v4")
	@Headers(
		"CONNECT_TIMEOUT_SEC:15",
		"READ_TIMEOUT_SEC:15",
		"WRITE_TIMEOUT_SEC:15",
		"invalidate_cache:ALL_CACHE"
	)
	/**
	 * The v4 counterpart of the capability-carrying `playAsset` overload, with the same nullable
	 * rules.
	 */
	fun getMediaInfoWithDrm(
		@Query("assetId") assetId: String,
		@Query("assetType") assetType: String,
		@Query("date") date: Long?,
		@Query("audioTrackLanguageCode") langCode: String,
		@Query("protocols") protocols: String,
		@Query("drmTypes") drmTypes: String,
		@Query("maxVideoResolution") maxVideoResolution: String,
		@Query("securityLevels") securityLevels: String?,
		@Query("hdcp") hdcp: String?
	): ResultSingle<MediaInfo>

	/**
	 * Only the status matters here: `Response<Unit>` discards the body, so callers check
	 * `isSuccessful` or `code()`. Every filter except `id` and `langCode` is nullable and omitted
	 * when null. Unlike the play calls, it sends no timeout or cache headers.
	 */
	@GET("api/v1/drm/{id}/check-availability")
	suspend fun checkManifestAvailability(
		@Path("id") id: String,
		@Query("audioTrackLanguageCode") langCode: String,
		@Query("protocols") protocols: String?,
		@Query("drmTypes") drmTypes: String?,
		@Query("maxVideoResolution") maxVideoResolution: String?,
		@Query("securityLevels") securityLevels: String?,
		@Query("hdcp") hdcp: String?
	): Response<Unit>

	/**
	 * Status-only `suspend` call; the caller builds the JSON body as an `ObjectNode`.
	 */
	@POST("api/v1/cas/callback")
	suspend fun sendCasCallback(
		@Body body: ObjectNode
	): Response<Unit>

	/**
	 * Anonymous catch-up uses the v4 playback path. The authenticated `requestCatchup` below uses
	 * v2 and adds the 177 ignored-error header. In both, `startTime` is sent under the query name
	 * `date`.
	 */
	@GET("api/v1/livechannels/v4/playback")
	fun requestCatchupAnonymous(
		@Query("assetId") assetId: String,
		@Query("date") startTime: Long
	): ResultSingle<Catchup>

	//authenticated LC
	@GET("api/v1/livechannels/v2/playback")
	@Headers("IGNORED_SERVER_ERRORS:177")
	fun requestCatchup(
		@Query("assetId") assetId: String,
		@Query("date") startTime: Long
	): ResultSingle<Catchup>

	//VOD Trailer
	@GET("api/v1/play/trailer/{assetId}")
	@Headers(CACHE_LVL2)
	fun requestAssetTrailerUrl(
		@Path("assetId") assetId: String
	): ResultSingle<AssetTrailer>

	/**
	 * PUT with no request body; only success or failure is reported.
	 */
	@PUT("api/v1/subscribers/pincode/reset")
	fun resetPinCodeStatus(): Completable

	//endregion

	@POST("api/v1/subscribers/locale/change")
	fun changeLocale(
		@Body body: ObjectNode
	): ResultSingle<Response<Any?>>

	//region AgeConfirmtaion

	@POST("api/v1/subscribers/confirm-age")
	fun confirmAge21(
		@Body body: ObjectNode
	): ResultSingle<Response<Any?>>

	/**
	 * GET, so the pin is placed in the URL query string. The result is `Response`-wrapped so the
	 * caller can tell a rejected pin by its status code.
	 */
	@GET("api/v1/subscribers/pincode")
	fun checkPin(
		@Query("pin") pin: String
	): ResultSingle<Response<Any?>>

	/**
	 * Returns raw JSON as a nullable `JsonNode`, so the caller parses the configuration fields
	 * itself.
	 */
	@GET("api/v1/sp")
	fun configuration(): ResultSingle<Response<JsonNode?>>

	/**
	 * All five parameters are non-null, so each request always carries every one of them.
	 */
	@GET("api/v1/device/update/apk")
	fun fetchFirmwareUpdate(
		@Query("majorVersion") majorVersion: String,
		@Query("minorVersion") minorVersion: String,
		@Query("mac") mac: String,
		@Query("sp") sp: String,
		@Query("model") model: String
	): ResultSingle<FirmwareUpdateResponse>

	@GET("api/v1/features/anonymous-play-available")
	fun getAnonymousPlayAvailability(): ResultSingle<FreePlayToggleEntity>

	@GET("api/v1/features")
	fun getFeatureToggles(): ResultSingle<Response<List<FeatureToggle>>>

	/**
	 * `liveChannels`, `assets` and `getContentGroupResponseById` all hit the same v3 content-group
	 * path and differ only in the response type they parse. Only the third also sends a cache TTL
	 * header.
	 */
	@Headers("x_user_state_header_required:true")
	@GET("api/v1/gallery/v3/contentgroups/{contentGroupId}")
	fun liveChannels(
		@Path("contentGroupId") id: String,
		@Query("offset") offset: Int,
		@Query("limit") limit: Int
	): ResultSingle<Response<TVContentGroupResponseLiveChannel>>

	@Headers("x_user_state_header_required:true")
	@GET("api/v1/gallery/v3/contentgroups/{contentGroupId}")
	fun assets(
		@Path("contentGroupId") id: String,
		@Query("offset") offset: Int,
		@Query("limit") limit: Int
	): ResultSingle<Response<TVContentGroupResponseAssets>>

	@GET("api/v1/gallery/v3/contentgroups/{contentGroupId}")
	@Headers("cache_request_ttl:2147483647", X_USER_STATE_HEADER_REQUIRED)
	fun getContentGroupResponseById(
		@Path("contentGroupId") id: String,
		@Query("offset") offset: Int,
		@Query("limit") limit: Int
	): ResultSingle<Response<TVContentGroupResponseVod>>

	//v1
	@GET("api/v1/content-groups/{contentGroupId}/assets")
	fun getContentGroupAssets(
		@Path("contentGroupId") id: String,
		@Query("offset") offset: Int,
		@Query("limit") limit: Int,
		@Query("filters") filters: String
	): ResultSingle<PageableListAssets<Asset>>

	//v1
	@GET("api/v1/content-groups/{contentGroupId}")
	fun fetchContentGroup(
		@Path("contentGroupId") id: String,
		@Query("offset") offset: Int?,
		@Query("limit") limit: Int,
		@Query("filters") filters: String
	): ResultSingle<Response<TVContentGroupResponseV1>>

	/**
	 * Same v1 path as `fetchContentGroup`, but parses a generic asset page and returns the body
	 * directly. Here `offset` is required, whereas `fetchContentGroup` omits it when null.
	 */
	@GET("api/v1/content-groups/{contentGroupId}")
	fun getNewContentGroupResponseById(
		@Path("contentGroupId") id: String,
		@Query("offset") offset: Int,
		@Query("limit") limit: Int,
		@Query("filters") filters: String
	): ResultSingle<ContentGroupV1Response<Asset>>

	/**
	 * Same v1 path used as a channel pager. `channelId` is always sent, while `offset`,
	 * `channelNumber` and `isReversed` are omitted when null.
	 */
	@GET("api/v1/content-groups/{contentGroupId}")
	fun getChannelsPage(
		@Path("contentGroupId") id: String,
		@Query("limit") limit: Int,
		@Query("offset") offset: Int?,
		@Query("channelId") channelId: String,
		@Query("channelNumber") channelNumber: Int?,
		@Query("isReversed") isReversed: Boolean?
	): ResultSingle<ChannelGroupPageResponse>

	/**
	 * The `method=delete` query is fixed in the path string, so every call sends it alongside the
	 * JSON array body.
	 */
	@POST("api/v1/lists/favorites/delete?method=delete")
	fun removeFromFavorites(
		@Body body: ArrayNode
	): Completable

	/**
	 * POST is used so the filter criteria can travel in the JSON body.
	 */
	@POST("api/v1/gallery/filters/content-area/active-filters")
	fun getActiveFiltersForContentArea(
		@Body objectNode: ObjectNode
	): ResultSingle<ActiveFilterIdsEntity>

	@POST("api/v1/filters")
	fun getFiltersForContentArea(
		@Body objectNode: ObjectNode
	): ResultSingle<List<FilterEntity>>

	/**
	 * Sets an explicit `Content-Type` even though this GET has no body.
	 */
	@GET("api/v1/compilations/{contentGroupId}")
	@Headers("Content-Type:application/json; charset=UTF-8")
	fun getCompilationsForContentGroup(
		@Path("contentGroupId") contentGroupId: String
	): ResultSingle<List<CompilationEntity>>

	@GET("api/v1/filters/sort-elements")
	fun getSortingVariants(): ResultSingle<List<SortingEntity>>

	@POST("api/v1/gallery/filters/content-area")
	fun filterContentArea(
		@Body objectNode: ObjectNode
	): ResultSingle<List<Vod>>

	@POST("api/v1/gallery/filters/content-group")
	fun filterContentGroup(
		@Body objectNode: ObjectNode
	): ResultSingle<List<Vod>>

	/**
	 * Returns raw JSON on the same endpoint as `login`, which parses a `Profile` instead.
	 * `LoginBody` is `okhttp3.RequestBody`, so the caller supplies the encoded bytes and media
	 * type and the converter is bypassed.
	 */
	@Headers(
		"invalidate_cache:ALL_CACHE"
	)
	@POST("api/v1/authentication/login/v3")
	suspend fun loginJson(
		@Body body: LoginBody
	): Response<JsonNode?>


	@GET("api/v1/subscribers/me")
	fun subscriberSelf(

	): ResultSingle<Profile>

	/**
	 * Same endpoint as `subscriberSelf`, offered as a `suspend` call whose `Response` exposes the
	 * status code.
	 */
	@GET("api/v1/subscribers/me")
	suspend fun getCurrentProfile(): Response<Profile?>

	@POST("api/v1/billing/orders")
	fun createPaymentOrder(
		@Body body: ObjectNode
	): ResultSingle<Response<JsonNode?>>

	/**
	 * The parameter named `contentId` is sent under the query name `assetId`. The header value is
	 * built by string concatenation into "IGNORED_SERVER_ERRORS:386".
	 */
	@GET("api/v1/ad-banners")
	@Headers(IGNORED_SERVER_ERRORS + ":386")
	suspend fun getAdBanner(
		@Query("assetId") contentId: String
	): Response<AdBannerDTO?>

	@GET("api/v1/gallery/available-products/{orderId}")
	fun getOrderDetails(
		@Path("orderId") orderId: String
	): ResultSingle<OrderResponse>

	@Headers(
		"invalidate_cache:ALL_CACHE"
	)
	/**
	 * The body may be null. `isSpPlusBundle` is omitted when null, while `bundleProductId` is
	 * always sent.
	 */
	@POST("api/v1/purchase/purchase-upa-product")
	fun getOrderProduct(
		@Body body: ObjectNode?,
		@Query("isSpPlusBundle") isSpPlusBundle: Boolean?,
		@Query("bundleProductId") bundleProductId: String
	): ResultSingle<OrderStatusCodeDTO>

	@GET("api/v1/gallery/v5/related-products/{assetId}")
	fun getSuggestedOrders(@Path("assetId") assetId: String): ResultSingle<List<OrderResponse>>

	@GET("api/v1/gallery/upsell-products/{assetId}")
	suspend fun getUpsellProducts(
		@Path("assetId") assetId: String,
		@Query("upsellCriterion") upsellCriterion: String,
		@Query("targetQuality") targetQuality: String
	): Response<List<OrderResponse>>

	@GET("api/v1/gallery/v4/available-products")
	fun getAvailableOrdersV4(): ResultSingle<List<OrderResponse>>

	@GET("api/v1/orders")
	fun getPurchasedOrders(): ResultSingle<List<OrderResponse>>

	/**
	 * When `additionalProfile` is null the query parameter is dropped, so the request does not
	 * state either value.
	 */
	@GET("api/v1/gallery/v2/available-products/promo")
	fun getPromoOrders(@Query("additionalProfile") additionalProfile: Boolean?): ResultSingle<List<OrderResponse>>


	@GET("api/v1/subscribers/avatars/adult")
	fun getAdultAvatars(): ResultSingle<List<ImageEntity>>

	@GET("api/v1/subscribers/avatars/kids")
	fun getKidsAvatars(): ResultSingle<List<ImageEntity>>

	@GET("api/v1/subscribers/account/settings")
	fun accountSettings(): ResultSingle<AccountSettings>

	@GET("api/v1/subscribers/me/balance")
	fun getBalance(
	): ResultSingle<BalanceEntity>

	/**
	 * The `state` string becomes a path segment; Retrofit URL-encodes path values by default. The
	 * same applies to the admin-switch toggle below.
	 */
	@POST("api/v1/subscribers/account/password-purchase/{state}")
	fun togglePurchaseRequirePassword(
		@Path("state") state: String
	): ResultSingle<Response<Any?>>

	@POST("api/v1/subscribers/account/password-switch-admin/{state}")
	fun toggleSwitchAdminRequirePassword(
		@Path("state") state: String
	): ResultSingle<Response<Any?>>

	@PUT("api/v1/subscribers/additional-profile/{id}")
	fun editAdditionalProfile(
		@Path("id") id: String,
		@Body body: ObjectNode
	): Completable

	/**
	 * Invalidates all caches, and its body may be null.
	 */
	@POST("api/v1/subscribers/additional-profile/init-purchase")
	@Headers(
		"invalidate_cache:ALL_CACHE"
	)
	fun initOrderFromAdditional(
		@Body body: ObjectNode?
	): ResultSingle<Response<Any?>>

	@POST("api/v1/subscribers/additional-profile/admin-password-change/init")
	suspend fun requestOtpForRecovery(
	): Response<Any?>

	@PUT("api/v1/subscribers/additional-profile/admin-password-change/otp")
	fun verifyRecoveryOtp(
		@Body body: ObjectNode
	): Completable

	@PUT("api/v1/subscribers/password/change")
	fun changeAdminPassword(
		@Body body: ObjectNode
	): Completable

	/**
	 * Uses DELETE with the product id in the path and returns only completion or error.
	 */
	@DELETE("api/v1/purchase/terminate-promo-campaign-subscription/{productId}")
	fun cancelPromoPackage(
		@Path("productId") productId: String
	): Completable


	/**
	 * The content-area variant POSTs its criteria in a body, while
	 * `getCompilationsForContentGroup` uses a GET with a path id.
	 */
	@POST("api/v1/compilations")
	fun getCompilationsForContentArea(
		@Body objectNode: ObjectNode
	): ResultSingle<List<CompilationEntity>>

	@GET("api/v1/content-areas/{contentAreaId}")
	fun getContentAreaInfo(
		@Path("contentAreaId") id: String
	): ResultSingle<ContentAreaResponse>

	/**
	 * `getUnauthorizedUserBanners` reads the base list, and `getAuthorizedUserBanners` reads
	 * `/next`. Neither carries an auth header here.
	 */
	@GET("api/v1/promo-banners")
	fun getUnauthorizedUserBanners(): ResultSingle<List<BannerEntityItem>>

	@GET("api/v1/promo-banners/next")
	fun getAuthorizedUserBanners(): ResultSingle<List<BannerEntityItem>>

	@POST("api/v1/promo-banners/click/{bannerId}")
	fun clickPromoBanner(
		@Path("bannerId") bannerId: String
	): Completable

	@POST("api/v1/promo-banners/close/{bannerId}")
	fun closePromoBanner(
		@Path("bannerId") bannerId: String
	): Completable

	@POST("api/v2/otp")
	suspend fun generateOtp(
		@Body body: ObjectNode
	): Response<Unit>

	/**
	 * Each map entry becomes its own query parameter, and Retrofit rejects null keys or values in
	 * a `QueryMap`. The raw `JsonNode` is parsed by the caller.
	 */
	@GET("api/v1/detailed/assets/v3")
	@Headers(CACHE_HOUR)
	fun fetchAssetV3(
		@QueryMap asset: Map<String, String>
	): ResultSingle<Response<JsonNode?>>

	@POST("api/v1/subscribers/additional-profile")
	fun createAdditionalProfile(
		@Body body: ObjectNode?
	): ResultSingle<Profile>

	@GET("api/v1/promotions/by-product/{productId}")
	fun getProductTariffs(
		@Path("productId") productId: String
	): ResultSingle<List<ProductTariff>>

	@GET("api/v1/billing/v2/status/{orderId}")
	fun getStatusPaymentOrder(
		@Path("orderId") orderId: String
	): ResultSingle<StatusPaymentOrderEntity>

	@GET("api/v1/subscribers")
	fun getSubscribers(): ResultSingle<List<Profile>>

	/**
	 * POSTs to the same base path that `getSubscribers` reads with GET.
	 */
	@POST("api/v1/subscribers")
	fun updateProfile(@Body body: ObjectNode?): ResultSingle<Response<Any?>>

	@POST("api/v1/subscribers/kids-profile")
	fun createKidsProfile(@Body body: ObjectNode): ResultSingle<Profile>

	/**
	 * The parameter named `crewId` fills the `assetId` path segment.
	 */
	@Headers(CACHE_HOUR)
	@GET("api/v1/assets/{assetId}")
	fun fetchEvent(
		@Path("assetId") crewId: String
	): ResultSingle<Response<JsonNode?>>


	/**
	 * Unlike `addToWatchlist`, this call sends no cache-invalidation header.
	 */
	@POST("api/v1/lists/favorites")
	fun addToFavorites(
		@Body body: ObjectNode?
	): Completable

	@POST("api/v1/social/{assetId}/recommend")
	suspend fun recommendAsset(
		@Path("assetId") assetId: String
	): Response<Any?>

	@POST("api/v1/social/{assetId}/not-recommend")
	suspend fun markNotRecommended(
		@Path("assetId") assetId: String
	): Response<Any?>

	/**
	 * The parameter named `like` is sent under the query name `dislike`. The same social path also
	 * serves `setLike` and `toggleLike`.
	 */
	@POST("api/v1/social/{assetId}")
	@Headers("invalidate_cache:ALL_CACHE")
	fun toggleDislike(
		@Path("assetId") assetId: String,
		@Query("dislike") like: Boolean
	): ResultSingle<Response<Any?>>


	/**
	 * Paged by `limit` and `offset`, and `includeRestricted` is always sent. It carries the
	 * `Int.MAX_VALUE` TTL header.
	 */
	@GET("api/v2/contentareas/{contentAreaId}")
	@Headers(CACHE_HOUR)
	fun getContentAreaGroups(
		@Path("contentAreaId") contentAreaId: String,
		@Query("includeRestricted") includeRestricted: Boolean,
		@Query("limit") limit: Int,
		@Query("offset") offset: Int
	): ResultSingle<Response<List<ContentGroupInfoResponse>>>

	/**
	 * Builds the same request as `setLike`, but returns a `Response` instead of a `Completable`.
	 */
	@POST("api/v1/social/{assetId}")
	@Headers("invalidate_cache:ALL_CACHE")
	fun toggleLike(
		@Path("assetId") assetId: String,
		@Query("like") like: Boolean
	): ResultSingle<Response<Any?>>

	/**
	 * Logout is a GET and invalidates all caches.
	 */
	@GET("api/v1/authentication/logout")
	@Headers("invalidate_cache:ALL_CACHE")
	fun logout(
	): ResultSingle<Response<Any?>>

	@Headers("invalidate_cache:ALL_CACHE")
	@POST("api/v1/authentication/login/v3")
	fun login(@Body body: LoginBody?): ResultSingle<Profile>

	@POST("api/v1/subscribers/passwordChange")
	fun changePassword(
		@Body body: ObjectNode?
	): ResultSingle<Response<Any?>>

	/**
	 * When `id` is null the `id` query parameter is omitted.
	 */
	@POST("api/v1/subscribers/delete")
	fun deleteAdditionalProfile(
		@Query("id") id: String?
	): ResultSingle<Response<Any?>>

	@POST("api/v1/promo-codes/apply")
	@Headers(
		"invalidate_cache:ALL_CACHE"
	)
	fun sendPromocode(@Body body: ObjectNode?): ResultSingle<PromocodeResponse>

	/**
	 * Combines a query id, omitted when null, with a JSON body and invalidates all caches.
	 */
	@POST("api/v1/subscribers/v2/switch")
	@Headers("invalidate_cache:ALL_CACHE")
	fun switchProfile(
		@Query(PROFILE_ID_QUERY) id: String?,
		@Body body: ObjectNode
	): ResultSingle<Profile>

	@GET("api/v2/promo-zones/{promoZoneId}")
	@Headers(CACHE_LVL1)
	fun promotionsZone(
		@Path("promoZoneId") promoZoneId: String
	): ResultSingle<Response<List<PromoZoneItemResponse>>>

	/**
	 * The path ends with a slash, and the `support-features` header is sent as a fixed value.
	 */
	@GET("api/v2/contentareas/")
	@Headers("support-features: new_sport")
	fun contentAreas(
		@Query(PROVIDER_QUERY) provider: String
	): ResultSingle<List<ContentAreaResponse>>

	@GET("api/v2/contentareas/by-product/{productId}")
	fun productContentAreas(
		@Path("productId") productId: String
	): ResultSingle<List<ContentAreaResponse>>

	@GET("api/v2/contentareas/{areaId}/promotions")
	fun promotions(
		@Path("areaId") areaId: String
	): ResultSingle<Response<List<Vod>>>

	/**
	 * This path has no `api/v1` prefix, so it resolves directly against the Retrofit base URL. The
	 * `login` value is sent as `userId`.
	 */
	@POST("authentication/passwordReset")
	fun resetPassword(@Query("userId") login: String?): ResultSingle<Response<Any?>>

	@POST("subscribers/password/change/{subscriberId}")
	fun changePasswordForSubscriber(
		@Path("subscriberId") subscriberId: String?,
		@Body body: ObjectNode?
	): ResultSingle<Response<Any?>>

	@GET("api/v1/subscribers/pincode/status")
	fun checkPinCodeStatus(): ResultSingle<PinCodeStatus>

	/**
	 * Returns one season's episodes, paged by `limit` and `offset`.
	 */
	@GET("api/v1/gallery/tvgroup/{tvShowId}")
	fun fetchTvShowSeason(
		@Path("tvShowId") tvShowId: String,
		@Query("seasonNumber") seasonNumber: Int,
		@Query("limit") limit: Int,
		@Query("offset") offset: Int
	): ResultSingle<List<TvEpisode>>


	/**
	 * `includeLiveChannels` is always sent, so the caller must decide whether to include channels
	 * on every query.
	 */
	@GET("api/v1/search/predictive")
	fun predictiveSearch(
		@Query("q") query: String,
		@Query("limit") limit: Int,
		@Query("includeLiveChannels") includeLiveChannels: Boolean
	): ResultSingle<List<SearchPrediction>>

	/**
	 * This path also lacks the `api/v1` prefix. `from` and `to` are passed as strings, so their
	 * formatting is left to the caller.
	 */
	@GET("livechannels/{channelId}/epg")
	fun liveChannelEpg(
		@Path("channelId") channelId: String,
		@Query("from") from: String,
		@Query("to") to: String
	): ResultSingle<List<EpgEntity>>

	@POST("livechannels/current-programs")
	fun requestCurrentPrograms(
		@Body body: ObjectNode?
	): ResultSingle<List<ProgramEntity>>

	/**
	 * Signed-in variant on v2; `setLastLocationAnonymously` posts the same arguments to v3. In
	 * both, the caller chooses the `method` query value.
	 */
	@POST("api/v1/lists/v2/lastlocation/{assetId}")
	fun setLastLocation(
		@Path("assetId") assetId: String,
		@Body body: ObjectNode,
		@Query("method") method: String
	): Completable

	@POST("api/v1/lists/v3/lastlocation/{assetId}")
	fun setLastLocationAnonymously(
		@Path("assetId") assetId: String,
		@Body body: ObjectNode,
		@Query("method") method: String
	): Completable

}
