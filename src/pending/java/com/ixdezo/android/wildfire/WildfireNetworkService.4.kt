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
