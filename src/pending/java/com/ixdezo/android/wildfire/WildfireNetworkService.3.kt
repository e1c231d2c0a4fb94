package com.ixdezo.android.wildfire

import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.mapper.AssetResponseMapper
import com.lordeLio.dto.assets.mapper.PinCodeStatusMapper
import com.lordeLio.dto.billing.StatusPaymentOrderEntity
import com.lordeLio.dto.billing.mapper.StatusPaymentOrderMapper
import com.lordeLio.dto.content.ChannelGroupPageResponse
import com.lordeLio.dto.content.ContentGroupResponse
import com.lordeLio.dto.content.mapper.MobContentGroupMapper
import com.lordeLio.dto.filters.ActiveFilterIdsEntity
import com.lordeLio.dto.filters.FilterEntity
import com.lordeLio.dto.filters.mapper.FilterMapper
import com.lordeLio.dto.play.AssetTrailer
import com.lordeLio.dto.play.Catchup
import com.lordeLio.dto.play.PinCodeStatus
import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
import com.lordeLio.dto.profile.Profile
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.purchase.Order
import com.lordeLio.dto.purchase.OrderStatusCodeDTO
import com.lordeLio.dto.purchase.TariffData
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.lordeLio.dto.purchase.mapper.OrderStatusCodeMapper
import com.lordeLio.dto.purchase.mapper.TariffMapper
import com.lordeLio.util.is500Error
import com.lordeLio.util.serialization.PackUtils
import com.fasterxml.jackson.databind.JsonNode
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPage
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.play.PlayableInfo

import datasource.AssetDataSource
import datasource.BillingDataSource
import datasource.ChannelDataSource
import datasource.ContentDataSource
import datasource.FilterDataSource
import datasource.LoginDataSource
import datasource.OrderDataSource
import datasource.PlaybackDataSource
import datasource.ProfileDataSource
import datasource.PromoCodeDataSource

import elastic.ElasticSearchHelper
import elastic.SessionExpiredEvent

import app.serial.q0_2

import okhttp3.HttpUrl

import retrofit2.HttpException

import vi0.r_2
import vi0.s_2
import vi0.w_2

class WildfireNetworkService : AssetDataSource, ContentDataSource, PlaybackDataSource, ProfileDataSource,
    BillingDataSource, OrderDataSource, FilterDataSource, LoginDataSource, ChannelDataSource, PromoCodeDataSource {

    private val profileMapper: ProfileMapper
    private val assetResponseMapper: AssetResponseMapper
    private val playableInfoResponseMapper: PlayableInfoResponseMapper
    private val statusPaymentOrderMapper: StatusPaymentOrderMapper
    private val filterMapper: FilterMapper
    private val tariffMapper: TariffMapper
    private val orderMapper: OrderMapper
    private val orderStatusCodeMapper: OrderStatusCodeMapper
    private val pinCodeStatusMapper: PinCodeStatusMapper
    private val contentGroupMapper: MobContentGroupMapper
    private val elasticSearchHelper: ElasticSearchHelper

    private fun logSessionExpiredToElastic(httpException: HttpException) {
        // Logging must never break error handling, so any failure while building or sending the
        // event is caught and passed on to the logger below instead of rethrown.
        val result = runCatching {
            // Every hop is null-safe, so url can be null; toString() then gives "null" and the
            // event is still sent.
            val url: HttpUrl? = httpException.C?.a?.A?.a_3
            elasticSearchHelper.sendEvent(SessionExpiredEvent(url.toString()))
        }
        result.exceptionOrNull()?.let { qq0.d_2.a.d(it) }
    }

    companion object {

        /**
         * Companion helpers take the service explicitly to reach its private mappers.
         */
        private fun channelsPageMapper(
            service: WildfireNetworkService,
            response: ChannelGroupPageResponse
        ): BidirectionalChannelsPage {
            // A missing page or channel list gives an empty page rather than an error.
            val channels = response.assetsPage?.channels?.map { service.assetResponseMapper.mapSingle(it) }
                ?: emptyList()
            // Missing paging data defaults offset and total to 0, so an absent page reads as an
            // empty page starting at the start.
            val offset = response.assetsPage?.pageable?.offset ?: 0
            val total = response.assetsPage?.pageable?.total ?: 0
            return BidirectionalChannelsPage(channels, offset, total)
        }

        private fun promotionsByProductMapper(
            service: WildfireNetworkService,
            tariffs: List<TariffData>
        ) = service.tariffMapper.mapList(tariffs)

        /**
         * Returns the ids as they come, with no mapping or de-duplication.
         */
        private fun activeFilterVariantIdsMapper(
            active: ActiveFilterIdsEntity
        ) = active.filterElementIds

        private fun allFiltersMapper(
            service: WildfireNetworkService,
            filters: List<FilterEntity>
        ) = service.filterMapper.mapList(filters)

        // Unpacks the first element of a successful body; otherwise emits a server or no-data error.
        private fun mapAssetResponse(response: q0_2<JsonNode>): w_2<com.lordeLio.dto.assets.Asset> {
            val rawResponse = response.a
            // Only a successful response with a non-null body is unpacked; a success with a null
            // body falls through to the error checks below.
            if (rawResponse.R) {
                val body = response.b
                if (body != null) {
                    // Only element 0 of the body is unpacked, so the body is expected to be a
                    // non-empty array; any further elements are ignored.
                    return s_2.just(PackUtils.unpackJson(com.lordeLio.dto.assets.Asset::class.java, body.get(0)))
                }
            }
            // A 5xx status becomes ServerError500 carrying rawResponse.C; every other failure,
            // including a success with no body, becomes NoDataError(0).
            if (is500Error(rawResponse.E)) {
                return s_2.error(RemoteServerError.ServerError500(rawResponse.C))
            }
            return s_2.error(General.NoDataError(0))
        }

        private fun assetMapper(
            service: WildfireNetworkService,
            it: com.lordeLio.dto.assets.Asset
        ): Asset = service.assetResponseMapper.mapSingle(it)

        private fun assetTrailerUrlMapper(
            response: AssetTrailer
        ) = Trailer(url = response.url)

        // Subscribes and observes on the io scheduler.
        private fun <T> assetsByContentGroupScheduler(it: s_2<T>): w_2<T> {
            val scheduler: r_2 = rj0.e_2.c
            // The same scheduler is used for subscription and observation, so downstream work also
            // runs there; callers that touch UI state must switch threads themselves.
            return it.n(scheduler).i(scheduler)
        }

        /**
         * Maps only vodList; other parts of the content group response are dropped here, unlike
         * cgWithAssetsContentGroupMapper, which maps the whole group.
         */
        private fun assetsByContentGroupMapper(
            service: WildfireNetworkService,
            it: ContentGroupResponse
        ) = service.assetResponseMapper.mapList(it.vodList)

        /**
         * Maps avatars one by one, so output order and size match the input list.
         */
        private fun availableListAvatarsMapper(
            service: WildfireNetworkService,
            list: List<ImageEntity>
        ) = list.map { service.profileMapper.mapAvatar(it) }

        private fun availableOrdersMapper(
            service: WildfireNetworkService,
            it: List<Order>
        ) = service.orderMapper.map(it)

        private fun cancelSubscriptionMapper(
            service: WildfireNetworkService,
            it: OrderStatusCodeDTO
        ): OrderStatusCode = service.orderStatusCodeMapper.map(it)

        /**
         * Shares its mapping with requestCatchupPlayableInfoV3Mapper, so a change to
         * PlayableInfoResponseMapper.map affects both catchup paths.
         */
        private fun catchupPlayableInfoMapper(
            service: WildfireNetworkService,
            it: Catchup
        ): PlayableInfo = service.playableInfoResponseMapper.map(it)

        /**
         * Identical to catchupPlayableInfoMapper; the separate name keeps the catchup request
         * paths distinct.
         */
        private fun requestCatchupPlayableInfoV3Mapper(
            service: WildfireNetworkService,
            it: Catchup
        ): PlayableInfo = service.playableInfoResponseMapper.map(it)

        // Subscribes and observes on the io scheduler.
        private fun <T> cgWithAssetsMapper(it: s_2<T>): w_2<T> {
            val scheduler: r_2 = rj0.e_2.c
            // Same scheduler for both subscription and observation, as in
            // assetsByContentGroupScheduler; results are not delivered on the caller's thread.
            return it.n(scheduler).i(scheduler)
        }

        private fun cgWithAssetsContentGroupMapper(
            service: WildfireNetworkService,
            it: ContentGroupResponse
        ): ContentGroup = service.contentGroupMapper.mapSingle(it)

        private fun checkPinCodeStatusMapper(
            service: WildfireNetworkService,
            it: PinCodeStatus
        ): Boolean = service.pinCodeStatusMapper.mapSingle(it)

        private fun checkStatusPaymentOrderMapper(
            service: WildfireNetworkService,
            it: StatusPaymentOrderEntity
        ): StatusPaymentOrder = service.statusPaymentOrderMapper.mapSingle(it)

        private fun childUsersMapper(
            service: WildfireNetworkService,
            profiles: List<Profile>
        ) = service.profileMapper.mapList(profiles)
    }
}
