package com.ixdezo.android.wildfire

import mapper.PageMapper
import com.lordeLio.dto.shorts.mapper.ShortsContentGroupResponseMapper
import com.lordeLio.header.WFHeadersProvider
import com.lordeLio.network.handle_api.getResultOrThrow
import com.lordeLio.network.handle_api.handleApi
import com.lordeLio.network.handle_api.handleCreateOtpApi
import com.lordeLio.network.request.RequestBodyCreator
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import com.ixdezo.android.domain.model.menu.service.RelatedProduct
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.promoZone.PromoElement
import com.ixdezo.android.domain.model.search.SearchResult
import com.ixdezo.android.wildfire.network.api.WildfireApi
import app.shorts.model.ShortsGroup
import datasource.AssetApi
import datasource.AssetInfoRowPreviewCreator
import datasource.CastAndCrewRowPreviewCreator
import datasource.ContentGroupRowPreviewCreator
import datasource.ContentGroupVodAllOnboardingPreviewCreator
import datasource.DefaultEmptyRowPreviewCreator
import datasource.EpisodeListRowPreviewCreator
import datasource.OrderApi
import datasource.ProfileApi
import datasource.PromoApi
import ui.paymenterror.ResultCompletable
import io.reactivex.Single as ResultSingle

/**
 * Implements several data-source interfaces on top of one WildfireApi. Most calls return Rx-style
 * results that go through checkError. The suspend functions throw instead.
 */
class WildfireNetworkService(
    internal val wildfireApi: WildfireApi,
    private val requestBodyCreator: RequestBodyCreator,
    private val headerProvider: WFHeadersProvider
) : ContentGroupRowPreviewCreator,
    ProfileApi,
    AssetInfoRowPreviewCreator,
    CastAndCrewRowPreviewCreator,
    AssetApi,
    PromoApi,
    DefaultEmptyRowPreviewCreator,
    ContentGroupVodAllOnboardingPreviewCreator,
    OrderApi,
    EpisodeListRowPreviewCreator {

    /**
     * One mapper instance is created per service and reused for every requestShorts call.
     */
    private val shortsCGResponseMapper = ShortsContentGroupResponseMapper()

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
            .map { body -> body.section.records.map { it.mapToDomain() } }

    fun requestPage(pageName: String): ResultSingle<String> =
        wildfireApi.configuration().map(PageMapper(pageName)::invoke)
            .checkError()

    fun requestProductContentArea(productId: String): ResultSingle<List<ContentArea>> =
        wildfireApi.productContentAreas(productId).map { list -> list.map { it.mapToDomain() } }

    override fun requestProfileSettings(): ResultSingle<ProfileSettings> {
        return wildfireApi
            .accountSettings()
            .setupThreads()
            .checkError()
            .map { it.mapToDomain() }
    }

    fun requestPromoElements(promoZoneId: String): ResultSingle<List<PromoElement>> =
        wildfireApi
            .promotionsZone(promoZoneId)
            .checkError()
            .map { list -> list.map { it.mapToPromoElement() } }

    override fun requestPromoOrders(additionalProfile: Boolean): ResultSingle<PromoOrder> =
        wildfireApi.requestPromoOrders(additionalProfile)
            .checkError()
            .map { it.mapToDomain() }

    fun requestPurchasedOrders(): ResultSingle<List<AvailableOrder>> =
        wildfireApi.getPurchasedOrders()
            .map { orders ->
                orders.map { order ->
                    order.mapToDomain(
                        true
                    )
                }
            }
            .checkError()
            .map { orders -> PurchasedOrdersHandler.merge(orders) }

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
            .map { list -> list.map { it.mapToDomain() } }
    }

    fun requestRelatedAssets(assetId: String, limit: Int): ResultSingle<List<Asset>> =
        wildfireApi.related("vods", assetId, offset = 0, limit = limit)
            .checkError()
            .map { list -> list.map { it.mapToDomain() } }

    fun requestRemoveAllAssetsFromCG(contentGroupId: String): ResultCompletable {
        // The endpoint still gets a JSON body, here an empty object. Removing everything is chosen
        // by all = true, not by anything in the body.
        val body = JsonNodeFactory.instance.objectNode()
        return wildfireApi.removeAllAssetsFromCG(
            contentGroupId = contentGroupId,
            body = body,
            all = true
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

    override fun requestRemoveFromFavorites(assetId: String): ResultSingle<Boolean> =
        wildfireApi.removeFromFavorites(JsonNodeFactory.instance.arrayNode().add(assetId))
            .checkResponse()
            .checkError()

    override fun requestRemoveFromWatchList(assetId: String): ResultSingle<Boolean> =
        wildfireApi.removeFromWatchlist(JsonNodeFactory.instance.arrayNode().add(assetId))
            .checkResponse()
            .checkError()

    override fun requestResetPinCodeStatus(): ResultCompletable =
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
            .map { list -> list.map { it.mapToDomain() } }

    /**
     * A null groupId is passed through to the API unchanged. Errors from handleApi surface as
     * exceptions from getResultOrThrow, not as an empty group.
     */
    suspend fun requestShorts(groupId: String?, limit: Long): ShortsGroup =
        shortsCGResponseMapper.mapSingle(
            handleApi { wildfireApi.getShortsContentGroup(cgId = groupId, size = limit) }.getResultOrThrow()
        )
}
