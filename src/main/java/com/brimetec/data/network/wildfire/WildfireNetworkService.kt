/*
 * Adapts one backend session object, wfSession, to many remote API interfaces that the rest of the
 * app uses. Almost every method forwards its arguments to wfSession and then turns the returned
 * DTOs into domain models with one of the injected mappers, mostly as RxJava Single or Completable
 * values, with a few suspend functions. VOD and live playback requests go through shared private
 * builders that tag each request with a content-type key. After content groups load, a background
 * check compares the server's last request time with a stored day and may save the new day and
 * refresh promotions.
 */
package com.brimetec.data.network.wildfire

import com.lordeLio.dto.advertising.AdBannerDTO
import com.lordeLio.dto.advertising.mapper.AdBannerDTOMapper
import com.lordeLio.dto.assets.Vod
import com.lordeLio.dto.billing.mapper.BalanceResponseMapper
import com.lordeLio.dto.billing.mapper.PaymentOrderResponseMapper
import com.lordeLio.dto.billing.mapper.StatusPaymentOrderMapper
import com.lordeLio.dto.content.TVContentGroupResponse
import com.lordeLio.dto.content.mapper.ContentGroupInfoMapper
import com.lordeLio.dto.content.mapper.ContentGroupResponseRecommendationMapper
import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
import com.lordeLio.dto.live.mapper.EpgResponseMapper
import com.lordeLio.dto.live.mapper.ProgramResponseMapper
import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.lordeLio.dto.purchase.mapper.TariffMapper
import com.lordeLio.dto.splash_screen_banner.mapper.BannerResponseMapper
import com.lordeLio.network.handle_api.NetworkResult
import com.lordeLio.network.handle_api.getResultOrThrow
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPage
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPageRequest
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.ContentGroupRepositoryResponse
import com.ixdezo.android.domain.model.content.Promotion
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.recommendation.RecommendationContentGroup
import com.ixdezo.android.domain.model.search.SearchResult
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellContext
import com.brimetec.data.content.ProductContentAreaMapper
import com.brimetec.data.content.remote.ContentGroupsResponse
import com.brimetec.data.network.wildfire.mapper.asset.AssetResponseMapper
import com.brimetec.data.network.wildfire.mapper.asset.AssetTypeRequestMapper
import com.brimetec.data.provider.superpower.SuperpowerDayProvider
import crew.Crew
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mapper.mapList
import remote.AdvertisingApi
import remote.AssetApi
import bannerapi.BannerApi
import remote.BillingApi
import remote.ContentApi
import remote.FavoritesApi
import remote.LastLocationApi
import api.LiveApi
import remote.OrdersApi
import remote.PinCodeApi
import remote.PlaybackApi
import remote.ProfileApi
import remote.PurchaseApi
import remote.WatchListApi
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import retrofit2.HttpException
import app.user.UserSessionStore

/**
 * Holds no mutable state of its own: the mappers, wfSession, the day provider, the user cache and
 * the remote config facade are all injected, and every call reads them afresh. The same instance
 * serves all the listed API interfaces, so a change to a mapper here affects every interface that
 * uses that method.
 */
class WildfireNetworkService(
    private val contentGroupResponseMapper: ContentGroupInfoMapper,
    private val assetResponseMapper: AssetResponseMapper,
    private val programResponseMapper: ProgramResponseMapper,
    private val epgResponseMapper: EpgResponseMapper,
    private val assetTypeRequestMapper: AssetTypeRequestMapper,
    private val playableInfoResponseMapper: PlayableInfoResponseMapper,
    private val paymentOrderMapper: PaymentOrderResponseMapper,
    private val bannerResponseMapper: BannerResponseMapper,
    private val statusPaymentOrderMapper: StatusPaymentOrderMapper,
    private val productContentAreaMapper: ProductContentAreaMapper,
    private val superpowerDayProvider: SuperpowerDayProvider,
    private val wfSession: WFSession,
    private val profileMapper: ProfileMapper,
    private val balanceResponseMapper: BalanceResponseMapper,
    private val orderMapper: OrderMapper,
    private val tariffMapper: TariffMapper,
    private val compilationQuickFilterMapper: CompilationQuickFilterMapper,
    private val contentGroupResponseRecommendationMapper: ContentGroupResponseRecommendationMapper,
    private val adBannerDTOMapper: AdBannerDTOMapper,
    private val userCache: UserSessionStore,
    private val remoteConfigFacade: RemoteConfigFacade,
) : AssetApi, BannerApi, ContentApi, PlaybackApi, LiveApi, BillingApi, FavoritesApi, WatchListApi,
    LastLocationApi, ProfileApi, PinCodeApi, OrdersApi, PurchaseApi, AdvertisingApi, remote.FreeAccessApi, api.CompilationApi,
    api.SubscriptionApi {
    // Pure pass-through: the Completable from wfSession is returned as is, so completion and
    // errors reach the caller unchanged; the close variant below works the same way.
    override fun bannerActionClick(bannerId: String): Completable = wfSession.bannerActionClick(bannerId)

    override fun bannerCloseClick(bannerId: String): Completable = wfSession.bannerCloseClick(bannerId)

    override fun cancelPromoOrder(orderId: String): Completable = wfSession.cancelPromoOrder(orderId)

    // Suspends until wfSession finishes the check, returns nothing, and lets any exception from
    // wfSession propagate to the caller; deviceCapabilities is forwarded even when it is null.
    override suspend fun checkManifestAvailability(
        assetId: String,
        langCode: String,
        deviceCapabilities: DeviceCapabilities?
    ) {
        wfSession.checkManifestAvailability(assetId, langCode, deviceCapabilities)
    }

    // Maps the raw orders, then keeps only those whose paymentSystem is not PaymentSystem.NONE, so
    // an asset whose suggestions all have NONE yields a SuggestedOrders with an empty list rather
    // than an error.
    fun checkSuggestionForAsset(assetId: String): Single<SuggestedOrders> = wfSession
        .checkSuggestionForAsset(assetId)
        .map { orders ->
            val list =
                orderMapper.map(orders).filter { it.paymentSystem != PaymentSystem.NONE }
            SuggestedOrders(list)
        }

    fun doNotRecommendAsset(assetId: String): Single<Boolean> {
        TODO("Not yet implemented")
    }

    // The response body is cast to TVContentGroupResponse<Vod>; a null or differently typed body
    // fails that cast inside map, and the Single then emits the error instead of a group.
    override fun getAssetsContentGroupByGroupId(
        contentGroupId: String,
        offset: Int,
        limit: Int
    ): Single<RecommendationContentGroup> =
        wfSession.getAssetsContentGroupByGroupId(contentGroupId, offset, limit)
            .map { contentGroupResponseRecommendationMapper.mapSingle(it.body() as TVContentGroupResponse<Vod>) }

    // Banners for logged-in users; the same banner mapper serves the unauthorized variant below,
    // so both lists share one item type.
    override fun getAuthorizedUserBanners(): Single<List<TVBanner.TVBannerItem>> {
        return wfSession.getAuthorizedUserBanners().map {
            bannerResponseMapper.mapList(it)
        }
    }

    // Two-stage filter: first only orders whose productType is exactly "SVOD" (case-sensitive) are
    // kept, then after mapping any order with PaymentSystem.NONE is dropped. For example, orders
    // of types SVOD, TVOD and SVOD, where the second SVOD has no payment system, yield one
    // AvailableOrder.
    override fun getAvailableOrders(): Single<List<AvailableOrder>> =
        wfSession.getAvailableOrders()
            .map { orders ->
                orders.filter { it.productType == "SVOD" }
            }
            .map { subscriptions ->
                orderMapper.map(subscriptions).filter { it.paymentSystem != PaymentSystem.NONE }
            }

    // Maps the balance DTO and translates server-side HTTP failures into a domain error, so
    // callers can tell a backend outage from other failures without depending on Retrofit types.
    override fun getBalance(): Single<Balance> =
        wfSession.getBalance()
            .map { balanceResponseMapper.mapSingle(it) }
            .onErrorResumeNext { error: Throwable ->
                if (error is HttpException && error.code() in 500..599) {
                    Single.error<Balance>(RemoteServerError.ServerError500(error.message()))
                } else {
                    Single.error<Balance>(error)
                }
            }

    // Builds one page of channels for bidirectional paging; the error is logged before it reaches
    // the subscriber, and mapping happens only on success.
    override fun getChannelsPage(request: BidirectionalChannelsPageRequest): Single<BidirectionalChannelsPage> =
        wfSession.getChannelsPage(request)
            .doOnError {
                timber.log.Timber.e(it)
            }
            .map { response ->
                val channels = response.assetsPage?.channels
                    ?.map { channel -> assetResponseMapper.mapSingle(channel) }
                    ?: emptyList()
                // Missing paging data defaults offset and total to 0, so a response with no
                // assetsPage becomes an empty page at offset 0 with total 0.
                BidirectionalChannelsPage(
                    channels,
                    response.assetsPage?.pageable?.offset ?: 0,
                    response.assetsPage?.pageable?.total ?: 0,
                )
            }

    // Compilations for a content group are mapped one-to-one into QuickFilter items.
    override fun getCompilationsForContentGroup(contentGroupId: String): Single<List<QuickFilter>> =
        wfSession.getCompilations(contentGroupId)
            .map { compilationQuickFilterMapper.mapList(it) }

    // Returns the raw Vod DTOs without mapping; the filter, sorting id and sort order are
    // forwarded even when they are null.
    override fun requestFilteredContentGroup(
        contentGroupId: String,
        quickFilterId: String?,
        sortingId: String?,
        sortOrder: String?,
        offset: Int,
        limit: Int
    ): Single<List<Vod>> =
        wfSession.filterContentGroup(contentGroupId, quickFilterId, sortingId, sortOrder, offset, limit)

    // The trailing null is the filters argument, so this TV variant always requests the group
    // unfiltered; the body is cast to TVContentGroupResponse<Vod> exactly as in
    // getAssetsContentGroupByGroupId.
    override fun getNewAssetsByContentGroupTV(
        contentGroupId: String,
        offset: Int,
        limit: Int
    ): Single<RecommendationContentGroup> =
        wfSession.requestNewAssetsByContentGroupIdTV(contentGroupId, offset, limit, null)
            .map { requestNewContentGroup ->
                contentGroupResponseRecommendationMapper.mapSingle(
                    requestNewContentGroup.body() as TVContentGroupResponse<Vod>
                )
            }

    override fun getProductTariffs(productId: String): Single<List<Tariff>> =
        wfSession.getProductTariffs(productId)
            .map { tariffMapper.mapList(it) }

    // Keeps only "SVOD" orders like getAvailableOrders, but unlike it does not drop orders with
    // PaymentSystem.NONE, so purchased subscriptions without a payment system still appear.
    override fun getPurchasedOrders(): Single<List<AvailableOrder>> =
        wfSession.getPurchasedOrders()
            .map { orders ->
                orders.filter { it.productType == "SVOD" }
            }
            .map { subscriptions ->
                orderMapper.map(subscriptions)
            }

    override fun getUnauthorizedUserBanners(): Single<List<TVBanner.TVBannerItem>> {
        return wfSession.getUnauthorizedUserBanners()
            .map {
                bannerResponseMapper.mapList(it)
            }
    }

    // Suspend overload for bundle orders: it builds and returns a Single, and only the response
    // code is kept, wrapped in OrderStatusCode; the rest of the response is discarded.
    override suspend fun orderSubscription(
        productId: String,
        assetId: String?,
        isSuperPowerPlusBundle: Boolean,
        bundleProductId: String?
    ): Single<OrderStatusCode> = wfSession
        .orderSubscription(productId, assetId, isSuperPowerPlusBundle, bundleProductId)
        .map { resultOrderResponse ->
            OrderStatusCode(resultOrderResponse.code)
        }

    // Tariff-based overload that takes autoRenew; like the bundle overload, it reduces the
    // response to its code.
    override fun orderSubscription(productId: String, tariffId: String?, autoRenew: Boolean): Single<OrderStatusCode> =
        wfSession.orderSubscription(productId, tariffId, autoRenew)
            .map { resultOrderResponse ->
                OrderStatusCode(resultOrderResponse.code)
            }

    // Turns the Completable into a Single that emits true once the position is stored; a failure
    // is emitted as an error, never as false. The anonymous variant below follows the same rule.
    override fun postLastLocation(
        assetId: String,
        playerStatus: LastLocationPlayerStatus,
        positionSec: Int
    ): Single<Boolean> = wfSession.setLastLocation(assetId, playerStatus, positionSec).toSingleDefault(true)

    override fun postLastLocationAnonymously(
        assetId: String,
        playerStatus: LastLocationPlayerStatus,
        positionSec: Int
    ): Single<Boolean> = wfSession.setLastLocationAnonymously(assetId, playerStatus, positionSec).toSingleDefault(true)

    fun recommendAsset(assetId: String): Single<Boolean> {
        TODO("Not yet implemented")
    }

    // true is emitted only when the add completes; failures surface as errors. The watchlist add
    // and both remove methods use the same conversion.
    override fun requestAddToFavorites(assetId: String): Single<Boolean> {
        return wfSession.addToFavorites(assetId).toSingle { true }
    }

    override fun requestAddToWatchList(assetId: String): Single<Boolean> {
        return wfSession.addToWatchlist(assetId).toSingle { true }
    }

    // Suspend path: the NetworkResult from wfSession is unwrapped by getResultOrThrow into the
    // DTO, which adBannerDTOMapper then turns into the domain AdBanner. The explicit type
    // arguments on let fix the unwrap to AdBannerDTO.
    override suspend fun requestAdvertisingBanner(contentId: String): AdBanner = wfSession
        .requestContentAdvertisingBanner(contentId)
        .let<NetworkResult<AdBannerDTO>, AdBannerDTO> { it.getResultOrThrow() }
        .let { adBannerDTOMapper.mapSingle(it) }

    // The nullable domain asset type is first converted into the request form by
    // assetTypeRequestMapper, so a null type is handled by that mapper before the request goes
    // out.
    override fun requestAsset(assetId: String, assetType: Asset.AssetType?): Single<Asset> =
        wfSession.getAsset(assetId, assetTypeRequestMapper.mapSingle(assetType))
            .map {
                assetResponseMapper.mapSingle(it)
            }

    // The URL string is wrapped into a Trailer with only its url set.
    override fun requestAssetTrailerUrl(assetId: String): Single<Trailer> =
        wfSession.requestAssetTrailerUrl(assetId).map { url -> Trailer(url = url) }

    // Uses the live channel endpoint; if body() is null, RxJava's map rejects the null value and
    // the Single errors, otherwise getAssetList is mapped to domain assets.
    override fun requestAssetsByContentGroup(
        contentGroupId: String,
        offset: Int,
        limit: Int
    ): Single<List<Asset>> =
        wfSession.liveChannels(contentGroupId, offset, limit)
            .map { it.body() }
            .map { assetResponseMapper.mapList(it.getAssetList()) }

    fun requestAvailableListAvatars(userType: UserType): Single<List<Avatar>> =
        wfSession.requestAvailableListAvatars(userType)

    // startTime is truncated toward zero by toLong, so 1700.9 is sent as 1700 and any fraction of
    // a second is lost; the V3 variant below does the same and differs only in the session call.
    override fun requestCatchupPlayableInfo(
        programId: String,
        startTime: Double
    ): Single<PlayableInfo> =
        wfSession.requestCatchup(programId, startTime.toLong()).map {
            playableInfoResponseMapper.map(it)
        }

    override fun requestCatchupPlayableInfoV3(
        programId: String,
        startTime: Double
    ): Single<PlayableInfo> =
        wfSession.requestCatchupV3(programId, startTime.toLong()).map {
            playableInfoResponseMapper.map(it)
        }

    fun requestCgWithAssets(contentGroupId: String, offset: Int, limit: Int):
        Single<ContentGroup> {
        TODO("Not yet implemented")
    }

    fun requestChangeAdminPassword(password: String): Completable =
        wfSession.requestChangeAdminPassword(password)

    override fun requestChangePassword(oldPassword: String, newPassword: String): Single<Boolean> {
        return wfSession.requestChangePassword(oldPassword, newPassword)
    }

    fun requestChangePasswordForUser(userId: String, password: String): Single<Boolean> =
        wfSession.requestChangePasswordForUser(userId, password)

    override fun requestCheckPinCode(pinCode: String): Single<Boolean> {
        return wfSession.requestCheckPinCode(pinCode)
    }

    override fun requestCheckPinCodeStatus(): Single<Boolean> =
        wfSession.requestCheckPinCodeStatus()

    // The order identifier is sent as given, and the status DTO is mapped to StatusPaymentOrder.
    override fun requestCheckStatusPaymentOrder(order: String): Single<StatusPaymentOrder> =
        wfSession.getStatusPaymentOrder(order).map {
            statusPaymentOrderMapper.mapSingle(
                it
            )
        }

    override fun requestChildUsers(): Single<List<User>> =
        wfSession.requestChildUsers()

    override fun requestConfirmAge21(isAge21Confirmed: Boolean): Single<Boolean> =
        wfSession.requestConfirmAge21(isAge21Confirmed)

    // providerName is accepted for the interface but only contentAreaId reaches wfSession;
    // requestNewContentArea performs the same request and mapping.
    override fun requestContentArea(
        contentAreaId: String,
        providerName: String?
    ): Single<ContentArea> = wfSession.getNewContentAreaInfo(contentAreaId).map {
        productContentAreaMapper.mapSingle(it)
    }

    fun requestContentAreaPromotions(contentAreaId: String): Single<List<Promotion>> {
        TODO("Not yet implemented")
    }

    fun requestContentAreas(providerName: String?): Single<List<ContentArea>> {
        TODO("Not yet implemented")
    }

    override fun requestContentGroup(
        contentGroupId: String,
        offset: Int,
        limit: Int
    ): Single<ContentGroup> {
        TODO("Not yet implemented")
    }

    // Loads the area's groups and, on success, starts the promo check before mapping; only
    // contentAreaId is passed to wfSession here.
    override fun requestContentGroups(
        contentAreaId: String,
        groupsLimit: Int,
        includeRestricted: Boolean
    ): Single<List<ContentGroup>> =
        wfSession.getContentGroups(contentAreaId)
            .doOnSuccess { checkServiceIfNeed(it) }
            .map { cgResponse ->
                contentGroupResponseMapper.mapList(cgResponse.contentGroupList)
            }

    // Paged variant: it passes true together with offset and limit, and returns the server's
    // lastRequestTime alongside the mapped groups so the repository can keep it.
    override fun requestContentGroupsList(
        contentAreaId: String,
        offset: Int,
        limit: Int
    ): Single<ContentGroupRepositoryResponse> =
        wfSession.getContentGroups(
            contentAreaId,
            true,
            offset,
            limit
        )
            .doOnSuccess { checkServiceIfNeed(it) }
            .map { cgResponse ->
                ContentGroupRepositoryResponse(
                    contentGroupResponseMapper.mapList(cgResponse.contentGroupList),
                    cgResponse.lastRequestTime
                )
            }

    /**
     * Get Content groups last request time
     * and if it doesn't contains in promo request, update promo
     */
    private fun checkServiceIfNeed(response: ContentGroupsResponse) {
        // Read on the calling thread before the background work starts; it is true only when a
        // cached user exists and is logged in, and a missing user counts as false.
        val isAunAuthorized = userCache.getUser()?.isLoggedIn ?: false

        // Runs in the background on the io scheduler and is not returned, so the content-group
        // Single emits without waiting for the day comparison, the save or updatePromo.
        Completable.fromCallable {
            // All three conditions must hold: an empty lastRequestTime, a user who is not logged
            // in, or a disabled remote-config flag skips the check with no save and no promo
            // update.
            if (response.lastRequestTime.isNotEmpty() && isAunAuthorized &&
                remoteConfigFacade.getAvailablePromoCheckServiceEnabled()
            ) {
                // Both values go through WFSession.convertToCustomFormat so the fresh server time
                // and the stored day are compared in one format; the stored value comes from
                // getOrDefaultSuperpowerRequestDay, so it is never absent.
                val lastRequestDay =
                    WFSession.convertToCustomFormat(response.lastRequestTime)
                val savedRequestDay =
                    WFSession.convertToCustomFormat(superpowerDayProvider.getOrDefaultSuperpowerRequestDay())

                // Update the saved day
                if (!savedRequestDay.contains(lastRequestDay)) {
                    // The raw lastRequestTime is saved, not the converted value, because the next
                    // check converts it again before comparing.
                    superpowerDayProvider.saveSuperpowerRequestDay(response.lastRequestTime)
                    // Called only when the converted saved day does not contain the converted
                    // server day, so repeated loads that give the same day trigger at most one
                    // promo update.
                    wfSession.updatePromo()
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe()
    }

    fun requestCreateAdultProfile(updateUserData: UpdateUserData.Adult):
        Single<User> =
        wfSession.requestCreateAdultProfile(updateUserData)

    fun requestCreateKidsProfile(updateUserData: UpdateUserData.Kids): Single<User> =
        wfSession.requestCreateKidsProfile(updateUserData)

    // Forwards the optional asset, promotion and campaign ids as they are and maps the created
    // order to PaymentOrderData.
    override fun requestCreatePaymentOrder(
        productId: String,
        assetId: String?,
        promotionId: String?,
        campaignId: String?
    ): Single<PaymentOrderData> =
        wfSession.createPaymentOrder(productId, assetId, promotionId, campaignId).map {
            paymentOrderMapper.mapSingle(it)
        }

    fun requestCrew(crewId: String): Single<Crew> {
        TODO("Not yet implemented")
    }

    fun requestCrewRelatedAssets(crewId: String): Single<List<Asset>> {
        return Single.just(listOf())
    }

    // Asks for the programs now airing on the given channels and maps each program DTO.
    override fun requestCurrentPrograms(channelIds: List<String>): Single<List<Program>> =
        wfSession.requestCurrentPrograms(channelIds)
            .map { programResponseMapper.mapList(it) }

    fun requestDeleteAdditionalProfile(id: String): Completable =
        wfSession.requestDeleteAdditionalProfile(id)

    override fun requestDislikeAsset(assetId: String, disliked: Boolean): Single<Boolean> =
        wfSession.requestDislikeAsset(assetId, disliked)

    override fun requestEditAdditionalProfile(updateUserData: UpdateUserData):
        Completable =
        wfSession.requestEditAdditionalProfile(updateUserData)

    // from and to must be decimal integer strings: toLong runs while the Single is being built, so
    // a value such as "abc" throws NumberFormatException at the call itself rather than through
    // the Single.
    override fun requestEpg(channelId: String, from: String, to: String): Single<Epg> =
        wfSession.liveChannelEpg(channelId, from.toLong(), to.toLong())
            .map {
                epgResponseMapper.mapList(it)
            }
            .map {
                Epg(epgItems = it)
            }

    // Episodes use the VOD path without a timestamp, so the builder's default null is sent; the V3
    // variant below differs only in using playAssetV3.
    override fun requestEpisodePlayableInfo(
        assetId: String,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?,
    ): Single<PlayableInfo> =
        createVodPlayableInfoRequest(
            assetId = assetId,
            langCode = langCode,
            deviceCapabilities = deviceCapabilities,
        )

    override fun requestEpisodePlayableInfoV3(
        assetId: String,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?,
    ): Single<PlayableInfo> =
        createVodPlayableInfoRequestV3(
            assetId = assetId,
            langCode = langCode,
            deviceCapabilities = deviceCapabilities,
        )

    fun requestEpisodes(
        assetId: String,
        seasonNumber: Int,
        offset: Int,
        limit: Int
    ): Single<List<Episode>> {
        TODO("Not yet implemented")
    }

    override fun requestEvent(assetId: String): Single<Asset> =
        wfSession.fetchEvent(assetId)
            .map {
                assetResponseMapper.mapSingle(it)
            }

    override fun requestFreePlayAvailability(): Single<Boolean> {
        return wfSession.getFreePlayToggle()
    }

    override fun requestInitAssetPurchase(
        assetId: String,
        password: String
    ): Single<Boolean> =
        wfSession.requestInitAssetPurchase(assetId, password)

    override fun requestInitProductPurchase(
        productId: String,
        password: String
    ): Single<Boolean> =
        wfSession.requestInitProductPurchase(productId, password)

    override fun requestLikeAsset(assetId: String, liked: Boolean): Single<Boolean> =
        wfSession.requestLikeAsset(assetId, liked)

    // Tagged with the live key and mapped by mapLiveChannelPlayable, unlike VOD requests, which
    // use mapVodPlayable.
    override fun requestLivePlayableInfo(assetId: String): Single<PlayableInfo> =
        wfSession.playAsset(
            assetId,
            WF_KEY_LIVE_CHANNEL
        ).map {
            playableInfoResponseMapper.mapLiveChannelPlayable(it)
        }

    override fun requestLivePlayableInfoV3(assetId: String): Single<PlayableInfo> =
        wfSession.playAssetV3(assetId, WF_KEY_LIVE_CHANNEL)
            .map {
                playableInfoResponseMapper.mapLiveChannelPlayable(it)
            }

    fun requestLocaleUpdating(language: String): Single<Boolean> {
        TODO("Not yet implemented")
    }

    // Maps the vodList of the response to domain assets; errors are logged and then still passed
    // to the subscriber.
    fun requestNewAssetsByContentGroup(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?,
    ): Single<List<Asset>> =
        wfSession.requestAssetsByContentGroupId(
            contentGroupId,
            offset,
            limit,
            filters
        )
            .map { assetResponseMapper.mapList(it.vodList) }
            .doOnError { timber.log.Timber.e(it) }

    // Builds the group from the response, then adds its page of assets.
    fun requestNewCgWithAssets(
        contentGroupId: String,
        offset: Int,
        limit: Int,
        filters: String?
    ): Single<ContentGroup> =
        wfSession.requestNewAssetsByContentGroup(
            contentGroupId,
            offset,
            limit,
            filters
        )
            .map {
                val group = contentGroupResponseMapper.mapSingle(it)
                // Appends, with +=, the mapped assets after whatever assets the group mapper
                // already set, so the group holds both.
                group.assets += assetResponseMapper.mapList(it.pageableListAssets?.vodList)
                group
            }
            .doOnError { timber.log.Timber.e(it) }

    fun requestNewContentArea(
        contentAreaId: String,
        providerName: String?
    ): Single<ContentArea> = wfSession.getNewContentAreaInfo(contentAreaId)
        .map { productContentAreaMapper.mapSingle(it) }

    suspend fun requestOtpForRecovery(): Boolean {
        return wfSession.requestOtpForRecovery()
    }

    fun requestPage(pageName: String): Single<String> {
        TODO("Not yet implemented")
    }

    // The product's content areas are mapped as a list with the same mapper used for single areas.
    fun requestProductContentArea(productId: String): Single<List<ContentArea>> =
        wfSession.requestProductContentAreas(productId)
            .map { areas ->
                productContentAreaMapper.mapList(
                    areas
                )
            }

    override fun requestProfileSettings(): Single<ProfileSettings> {
        return wfSession.requestProfileSettings()
    }

    // Every mapped order is wrapped in PromoOrder; there is no SVOD or payment-system filter on
    // this path.
    override fun requestPromoOrders(additionalProfile: Boolean): Single<PromoOrder> =
        wfSession.requestPromoOrder(additionalProfile)
            .map { resultOrderResponse ->
                PromoOrder(orderMapper.map(resultOrderResponse))
            }

    fun requestRelatedAssets(assetId: String, limit: Int): Single<List<Asset>> {
        TODO("Not yet implemented")
    }

    fun requestRemoveAllAssetsFromCG(contentGroupId: String): Completable {
        TODO("Not yet implemented")
    }

    fun requestRemoveAssetsFromCG(
        contentGroupId: String,
        assetIds: List<String>
    ): Completable {
        TODO("Not yet implemented")
    }

    // true only after the removal completes; failures surface as errors, just as for adding.
    override fun requestRemoveFromFavorites(assetId: String): Single<Boolean> {
        return wfSession.removeFromFavorites(assetId).toSingle { true }
    }

    override fun requestRemoveFromWatchList(assetId: String): Single<Boolean> {
        return wfSession.removeFromWatchlist(assetId).toSingle { true }
    }

    override fun requestResetPinCodeStatus(): Completable {
        return wfSession.requestResetPinCodeStatus()
    }

    fun requestSearch(
        query: String,
        limit: Int,
        includeLiveChannels: Boolean
    ): Single<List<SearchResult>> {
        TODO("Not yet implemented")
    }

    fun requestTogglePurchaseRequirePassword(enable: Boolean): Completable =
        wfSession.requestTogglePurchaseRequirePassword(enable)

    fun requestToggleSwitchAdminRequirePassword(enable: Boolean): Completable =
        wfSession.requestToggleSwitchAdminRequirePassword(enable)

    // Trailers go through the VOD path with deviceCapabilities set to null, so the overload
    // without capabilities is used, and no timestamp or language is sent.
    override fun requestTrailerPlayableInfo(
        assetId: String,
        positionIdx: Int
    ): Single<PlayableInfo> =
        createVodPlayableInfoRequest(assetId = assetId, deviceCapabilities = null)

    fun requestUpdateEmail(email: String): Single<Boolean> {
        return wfSession.requestUpdateEmail(email)
    }

    fun requestUpdatePinCode(pinCode: String): Single<Boolean> {
        return wfSession.requestUpdatePinCode(pinCode)
    }

    override fun requestUpdateUserProfile(updateUserData: UpdateUserData.Adult): Single<Boolean> =
        wfSession.requestUpdateUserProfile(updateUserData)

    // timeQuality can be null, in which case an empty string is sent; the criteria enum goes as
    // its value, and the unwrapped result is mapped into orders without any filtering.
    override suspend fun requestUpsellProducts(
        assetId: String,
        tierUpsellContext: TierUpsellContext
    ): List<AvailableOrder> =
        wfSession.checkUpsellProducts(
            assetId,
            tierUpsellContext.upsellCriteria.value,
            tierUpsellContext.targetQuality.orEmpty()
        )
            .getResultOrThrow()
            .let { orderMapper.map(it) }

    override fun requestUserProfile(): Single<UserProfile> =
        wfSession.requestUserProfile()

    fun requestVerifyOtpForRecovery(otp: String): Completable {
        return wfSession.requestVerifyOtpForRecovery(otp)
    }

    // Passes timestamp and language through to the shared VOD builder; null values are sent as
    // null.
    override fun requestVodPlayableInfo(
        assetId: String,
        timestamp: Long?,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?,
    ): Single<PlayableInfo> =
        createVodPlayableInfoRequest(
            assetId = assetId,
            timestamp = timestamp,
            langCode = langCode,
            deviceCapabilities = deviceCapabilities,
        )

    override fun requestVodPlayableInfoV3(
        assetId: String,
        timestamp: Long?,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?,
    ): Single<PlayableInfo> =
        createVodPlayableInfoRequestV3(
            assetId = assetId,
            timestamp = timestamp,
            langCode = langCode,
            deviceCapabilities = deviceCapabilities,
        )

    // Chooses the playAsset overload by deviceCapabilities: with capabilities the five-argument
    // call is made, and without them the four-argument call. Both carry the VOD key and share the
    // same mapping.
    private fun createVodPlayableInfoRequest(
        assetId: String,
        timestamp: Long? = null,
        langCode: String? = null,
        deviceCapabilities: DeviceCapabilities?,
    ): Single<PlayableInfo> = if (deviceCapabilities != null) {
        wfSession.playAsset(
            assetId,
            WF_KEY_VOD,
            timestamp,
            langCode,
            deviceCapabilities,
        )
    } else {
        wfSession.playAsset(
            assetId,
            WF_KEY_VOD,
            timestamp,
            langCode,
        )
    }.map {
        // The mapping is applied to whichever branch's Single was chosen, so both overloads return
        // the same PlayableInfo shape.
        playableInfoResponseMapper.mapVodPlayable(it)
    }

    // Same choice of overload as createVodPlayableInfoRequest, but against playAssetV3, so V1 and
    // V3 callers get identical mapping.
    private fun createVodPlayableInfoRequestV3(
        assetId: String,
        timestamp: Long? = null,
        langCode: String? = null,
        deviceCapabilities: DeviceCapabilities?,
    ): Single<PlayableInfo> = if (deviceCapabilities != null) {
        wfSession.playAssetV3(
            assetId,
            WF_KEY_VOD,
            timestamp,
            langCode,
            deviceCapabilities,
        )
    } else {
        wfSession.playAssetV3(
            assetId,
            WF_KEY_VOD,
            timestamp,
            langCode,
        )
    }.map {
        playableInfoResponseMapper.mapVodPlayable(it)
    }

    // Content-type keys passed to playAsset and playAssetV3: VOD, episode and trailer requests use
    // the vod key, and live requests use the lc key.
    private companion object {
        private const val WF_KEY_VOD = "vod"
        private const val WF_KEY_LIVE_CHANNEL = "lc"
    }
}
