package com.ixdezo.android.wildfire

import app.live.epg2.FunctionAdapter
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.area.ContentAreaResponse
import com.lordeLio.dto.assets.CrewResponse
import com.lordeLio.dto.assets.mapper.AssetTypeRequestMapper
import com.lordeLio.dto.billing.StatusPaymentOrderEntity
import com.lordeLio.dto.content.ContentGroupResponse
import com.lordeLio.header.WFHeadersProvider
import com.lordeLio.network.request.RequestBodyCreator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashLogMapper
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.Promotion
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.wildfire.network.api.WildfireApi
import crew.CrewDetails
import datasource.AssetApi
import datasource.BillingApi
import app.remote.ContentApi
import datasource.CrewApi
import datasource.LiveApi
import datasource.PinCodeApi
import datasource.PlaybackApi
import datasource.ProfileApi
import datasource.PromotionApi
import datasource.UserApi
import rxbridge.FunctionBridge
import vi0.a_2
import vi0.s_2
import vi0.w_2

// Request functions that fetch assets, content groups, content areas, profiles, orders and related data
// from the Wildfire API.
class WildfireNetworkService(
    private val wildfireApi: WildfireApi,
    private val wfHeadersProvider: WFHeadersProvider,
    private val requestBodyCreator: RequestBodyCreator,
    private val assetTypeRequestMapper: AssetTypeRequestMapper
) : ContentApi,
    ProfileApi,
    BillingApi,
    LiveApi,
    AssetApi,
    PinCodeApi,
    PlaybackApi,
    UserApi,
    CrewApi,
    PromotionApi {

    fun requestAsset(assetId: String, assetType: Asset.AssetType?): s_2<Asset> {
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

    override fun requestAssetTrailerUrl(assetId: String): s_2<Trailer> {
        val single = checkError(wildfireApi.requestAssetTrailerUrl(assetId))
        val crashLogMapper = CrashLogMapper(18)
        val mapFunction = RxMapAdapter(28, crashLogMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    override fun requestAssetsByContentGroup(contentGroupId: String, offset: Int, limit: Int): s_2<List<Asset>> {
        val contentGroupResponseById: s_2<ContentGroupResponse> =
            wildfireApi.getContentGroupResponseById(contentGroupId, offset, limit)
        val crashLogMapper = CrashLogMapper(8)
        val source: w_2 = requestAssetsByContentGroupMap(crashLogMapper, contentGroupResponseById)
        bj0.f_2.b(source, "source is null")
        // The content-group response is mapped first, and the result is rewrapped as a single only
        // when it isn't already one, so checkError always receives an s_2. The identical step in
        // requestCgWithAssets and requestContentGroup must be kept in the same shape.
        val single = checkError(if (source is s_2<*>) source else hj0.t_2(source, 2))
        val responseMapper = WildfireResponseMapper(this, 17)
        val mapFunction = RxFunctionAdapter(17, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestAvailableListAvatars(userType: UserType): s_2<List<Avatar>> {
        // The when has no else branch, so adding a UserType value forces a new branch here. Kids
        // get their own avatar endpoint.
        val adultAvatars: s_2<List<ImageEntity>> = when (userType) {
            UserType.ADULT -> wildfireApi.getAdultAvatars()
            UserType.KIDS -> wildfireApi.getKidsAvatars()
        }
        val single = checkError(adultAvatars.setupThreads())
        val entityMapper = WildfireEntityMapper(this, 0)
        val mapFunction = RxMapAdapter(3, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestAvailableOrders(): s_2<List<AvailableOrder>> {
        val single = checkError(wildfireApi.getAvailableOrdersV4())
        val responseMapper = WildfireResponseMapper(this, 6)
        val mapFunction = RxFunctionAdapter(3, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCallback(phoneNumber: String): a_2 {
        // The request body is {"phoneNumber": phoneNumber}, and the completable is returned
        // without any error checking.
        val node: ObjectNode = JsonNodeFactory.instance.objectNode()
        node.put("phoneNumber", phoneNumber)
        return wildfireApi.requestCallback(node)
    }

    fun requestCancelSubscription(orderId: String): s_2<OrderStatusCode> {
        val single = checkError(wildfireApi.cancelPromoPackage(orderId))
        val entityMapper = WildfireEntityMapper(this, 10)
        val mapFunction = RxMapAdapter(24, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    override fun requestCatchupPlayableInfo(programId: String, startTime: Double): s_2<PlayableInfo> {
        // The start time is truncated toward zero to a whole Long before it is sent. For example,
        // 1.9 becomes 1 and -1.9 becomes -1, so any fractional part is lost.
        val single = checkError(wildfireApi.requestCatchup(programId, startTime.toLong()))
        val entityMapper = WildfireEntityMapper(this, 18)
        val mapFunction = RxMapperAdapter(entityMapper, 5)
        return gj0.g_2(2, single, mapFunction)
    }

    override fun requestCatchupPlayableInfoV3(programId: String, startTime: Double): s_2<PlayableInfo> {
        // This uses the same truncation as requestCatchupPlayableInfo, but it calls the anonymous
        // catchup endpoint.
        val single = checkError(wildfireApi.requestCatchupAnonymous(programId, startTime.toLong()))
        val entityMapper = WildfireEntityMapper(this, 25)
        val mapFunction = RxMapperAdapter(entityMapper, 10)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCgWithAssets(contentGroupId: String, offset: Int, limit: Int): s_2<ContentGroup> {
        val contentGroupResponseById: s_2<ContentGroupResponse> =
            wildfireApi.getContentGroupResponseById(contentGroupId, offset, limit)
        val crashLogMapper = CrashLogMapper(3)
        val source: w_2 = requestCgWithAssetsMap(crashLogMapper, contentGroupResponseById)
        bj0.f_2.b(source, "source is null")
        val single = checkError(if (source is s_2<*>) source else hj0.t_2(source, 2))
        val responseMapper = WildfireResponseMapper(this, 5)
        val mapFunction = RxFunctionAdapter(2, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestChangeAdminPassword(password: String): a_2 {
        // The request body is {"password": password}, with no error checking.
        val node: ObjectNode = JsonNodeFactory.instance.objectNode().put("password", password)
        return wildfireApi.changeAdminPassword(node)
    }

    override fun requestChangePassword(oldPassword: String, newPassword: String): s_2<Boolean> {
        val node: ObjectNode = JsonNodeFactory.instance.objectNode().put("oldPassword", oldPassword)
            .put("newPassword", newPassword)
        // setupThreads is applied before checkResponse, and checkError then wraps both. The other
        // boolean requests below follow the same order.
        return checkError(wildfireApi.changePassword(node).setupThreads().checkResponse())
    }

    fun requestChangePasswordForUser(userId: String, password: String): s_2<Boolean> {
        val node: ObjectNode = JsonNodeFactory.instance.objectNode().put("password", password)
        return checkError(wildfireApi.changePasswordForSubscriber(userId, node).setupThreads().checkResponse())
    }

    override fun requestCheckPinCode(pinCode: String): s_2<Boolean> {
        // The pin is passed straight to the API call, not placed in a JSON body.
        return checkError(wildfireApi.checkPin(pinCode).setupThreads().checkResponse())
    }

    override fun requestCheckPinCodeStatus(): s_2<Boolean> {
        val single = checkError(wildfireApi.checkPinCodeStatus().setupThreads())
        val responseMapper = WildfireResponseMapper(this, 10)
        val mapFunction = RxFunctionAdapter(13, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    override fun requestCheckStatusPaymentOrder(order: String): s_2<StatusPaymentOrder> {
        val statusPaymentOrder: s_2<StatusPaymentOrderEntity> = wildfireApi.getStatusPaymentOrder(order)
        val responseMapper = WildfireResponseMapper(this, 26)
        val mapFunction = RxFunctionAdapter(28, responseMapper)
        // This chain has no checkError at all, so API errors reach the caller unchanged. Adding
        // the wrapper would change what callers of the payment status check see on failure.
        return gj0.g_2(2, statusPaymentOrder, mapFunction)
    }

    override fun requestChildUsers(): s_2<List<User>> {
        val single = checkError(wildfireApi.getSubscribers().setupThreads())
        val entityMapper = WildfireEntityMapper(this, 5)
        val mapFunction = RxMapAdapter(12, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCompilationsByContentGroup(contentGroupId: String): s_2<List<QuickFilter>> {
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

    fun requestCompleteDownload(assetId: String): a_2 {
        // This always throws and never returns a completable.
        throw NullPointerException()
    }

    override fun requestConfirmAge21(isAge21Confirmed: Boolean): s_2<Boolean> {
        // The flag is sent as a JSON boolean under "confirmedAge21".
        val node: ObjectNode = JsonNodeFactory.instance.objectNode().put("confirmedAge21", isAge21Confirmed)
        return checkError(wildfireApi.confirmAge21(node).setupThreads().checkResponse())
    }

    override fun requestContentArea(contentAreaId: String, providerName: String?): s_2<ContentArea> {
        // Ids shorter than 24 characters are resolved as named ids
        if (contentAreaId.length >= 24) {
            val contentAreaInfo: s_2<ContentAreaResponse> = wildfireApi.getContentAreaInfo(contentAreaId)
            val responseMapper = WildfireResponseMapper(this, 12)
            val mapFunction = RxFunctionAdapter(10, responseMapper)
            val mapped = gj0.g_2(2, contentAreaInfo, mapFunction)
            // The mapped area is combined with the id the caller passed in, so the result stays
            // tied to the requested id and not only to whatever the response carries.
            val idMapper = IdBoundMapper(this, contentAreaId)
            val idFunction = RxFunctionAdapter(11, idMapper)
            // checkError wraps the whole chain here, so failures from both the info mapping and
            // the id-bound step pass through it. In the other methods it wraps only the raw API
            // call.
            return checkError(io.reactivex.internal.operators.single.c_2(mapped, idFunction, 1))
        }
        return requestContentAreaByNamedId(contentAreaId)
    }

    fun requestContentAreaPromotions(contentAreaId: String): s_2<List<Promotion>> {
        val single = checkError(wildfireApi.promotions(contentAreaId))
        val contentMapper = WildfireContentMapper(this, 0)
        val mapFunction = FunctionAdapter(contentMapper, 24)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestContentAreas(providerName: String?): s_2<List<ContentArea>> {
        // A null provider name is passed through to the API call unchanged.
        val single = checkError(wildfireApi.contentAreas(providerName))
        val responseMapper = WildfireResponseMapper(this, 3)
        val mapFunction = FunctionAdapter(responseMapper, 28)
        return gj0.g_2(2, single, mapFunction)
    }

    override fun requestContentGroup(contentGroupId: String, offset: Int, limit: Int): s_2<ContentGroup> {
        val contentGroupResponseById: s_2<ContentGroupResponse> =
            wildfireApi.getContentGroupResponseById(contentGroupId, offset, limit)
        val crashLogMapper = CrashLogMapper(21)
        val source: w_2 = requestContentGroupMap(crashLogMapper, contentGroupResponseById)
        bj0.f_2.b(source, "source is null")
        val single = checkError(if (source is s_2<*>) source else hj0.t_2(source, 2))
        val contentMapper = WildfireContentMapper(this, 1)
        val mapFunction = FunctionBridge(1, contentMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    override fun requestContentGroups(
        contentAreaId: String,
        groupsLimit: Int,
        includeRestricted: Boolean
    ): s_2<List<ContentGroup>> {
        // The arguments go to the API in a different order from this method's parameters:
        // includeRestricted comes before groupsLimit.
        val single = checkError(wildfireApi.getContentGroups(contentAreaId, includeRestricted, groupsLimit))
        val responseMapper = WildfireResponseMapper(this, 20)
        val mapFunction = RxFunctionAdapter(21, responseMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCreateAdultProfile(updateUserData: UpdateUserData.Adult): s_2<User> {
        // The same request body builder is used for the adult profile and, in
        // requestCreateKidsProfile, for the kids profile. Which endpoint is called is what
        // separates the two.
        val node: ObjectNode = requestBodyCreator.createUpdateProfileNode(updateUserData)
        val single = checkError(wildfireApi.createAdditionalProfile(node).setupThreads())
        val responseMapper = WildfireResponseMapper(this, 1)
        val mapFunction = FunctionAdapter(responseMapper, 26)
        return gj0.g_2(2, single, mapFunction)
    }

    fun requestCreateKidsProfile(updateUserData: UpdateUserData.Kids): s_2<User> {
        val node: ObjectNode = requestBodyCreator.createUpdateProfileNode(updateUserData)
        val single = checkError(wildfireApi.createKidsProfile(node).setupThreads())
        val entityMapper = WildfireEntityMapper(this, 2)
        val mapFunction = RxMapAdapter(7, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    override fun requestCreatePaymentOrder(
        productId: String,
        assetId: String?,
        promotionId: String?,
        campaignId: String?
    ): s_2<PaymentOrderData> {
        val node: ObjectNode = requestBodyCreator.createPaymentOrder(productId, assetId, promotionId, campaignId)
        // Order creation is checked with checkResponseIsSuccess instead of checkError. It is then
        // mapped in two stages, mapper 8 and then mapper 9. The second stage consumes the output
        // of the first, so the two stages must stay in this order.
        val single = wildfireApi.createPaymentOrder(node).checkResponseIsSuccess()
        val entityMapper = WildfireEntityMapper(this, 8)
        val mapFunction = RxMapAdapter(18, entityMapper)
        val mapped = gj0.g_2(2, single, mapFunction)
        val orderMapper = WildfireEntityMapper(this, 9)
        val orderFunction = RxMapAdapter(19, orderMapper)
        return gj0.g_2(2, mapped, orderFunction)
    }

    fun requestCrew(crewId: String): s_2<CrewDetails> {
        val crewInfo: s_2<List<CrewResponse>> = wildfireApi.requestCrewInfo(crewId)
        // The crew id is bound into the mapper, so the details are built with the requested id
        // alongside the crew info list.
        val idMapper = IdBoundMapper(crewId, this, 2)
        val mapFunction = RxMapAdapter(14, idMapper)
        // The error check wraps the mapped result, so errors thrown during mapping also pass
        // through it.
        return checkError(gj0.g_2(2, crewInfo, mapFunction))
    }

    fun requestCrewRelatedAssets(crewId: String): s_2<List<Asset>> {
        val single = checkError(wildfireApi.getCrewRelatedAssets(crewId))
        val entityMapper = WildfireEntityMapper(this, 16)
        val mapFunction = RxMapAdapter(29, entityMapper)
        return gj0.g_2(2, single, mapFunction)
    }

    /**
     * Channel ids are sent in request order under the key "assetIds". Duplicates are kept, and an
     * empty list sends an empty array.
     */
    override fun requestCurrentPrograms(channelIds: List<String>): s_2<List<Program>> {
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

    fun requestDeleteAdditionalProfile(id: String): a_2 {
        val single = checkError(wildfireApi.deleteAdditionalProfile(id).setupThreads().checkResponse())
        val crashLogMapper = CrashLogMapper(10)
        val crashLogFunction = RxFunctionAdapter(27, crashLogMapper)
        // The boolean result is dropped after the crash-log function is applied, and the request
        // completes as an a_2.
        return io.reactivex.internal.operators.single.d_2(single, crashLogFunction)
    }

    override fun requestDislikeAsset(assetId: String, disliked: Boolean): s_2<Boolean> {
        // Unlike the other checkResponse calls, this one does not call setupThreads.
        return checkError(wildfireApi.toggleDislike(assetId, disliked).checkResponse())
    }
}
