package com.ixdezo.android.wildfire

import com.lordeLio.dto.connect_device.VerifyConnectDeviceCodeBody
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.lordeLio.header.WFHeadersProvider
import com.lordeLio.network.handle_api.getResultOrThrow
import com.lordeLio.network.handle_api.handleApi
import com.lordeLio.network.handle_api.handleCreateOtpApi
import com.lordeLio.network.request.RequestBodyCreator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.ixdezo.android.domain.model.login.OtpChannelType
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.promocode.PromoCodeData
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellContext
import com.ixdezo.android.wildfire.network.api.WildfireApi
import datasource.AccountApi
import datasource.AssetApi
import datasource.ConnectDeviceApi
import app.remote.ContentApi
import datasource.DownloadApi
import datasource.OtpApi
import datasource.PlaybackApi
import datasource.ProfileApi
import datasource.PromocodeApi
import datasource.PurchaseApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.oneplusone.core.model.filter.Sorting

internal class WildfireNetworkService(
    private val wildfireApi: WildfireApi,
    private val requestBodyCreator: RequestBodyCreator,
    private val orderMapper: OrderMapper,
    private val headerProvider: WFHeadersProvider
) : AccountApi, PlaybackApi, PurchaseApi, ContentApi, ProfileApi, AssetApi, DownloadApi, PromocodeApi,
    ConnectDeviceApi, OtpApi {

    override suspend fun requestUpsellProducts(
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
            .map { it.toDomain() }
    }

    override fun requestUserProfile(): Single<UserProfile> {
        return wildfireApi.subscriberSelf()
            .setupThreads()
            .checkError()
            .map { it.toSubscriber() }
    }

    override fun requestVodPlayableInfo(
        assetId: String,
        timestamp: Long?,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?
    ): Single<PlayableInfo> {
        return createVodPlayableInfoRequest(assetId, timestamp, langCode, deviceCapabilities)
    }

    override fun requestVodPlayableInfoV3(
        assetId: String,
        timestamp: Long?,
        langCode: String?,
        deviceCapabilities: DeviceCapabilities?
    ): Single<PlayableInfo> {
        return createVodPlayableInfoRequestV3(assetId, timestamp, langCode, deviceCapabilities)
    }

    override fun requestTrailerPlayableInfo(assetId: String, positionIdx: Int): Single<PlayableInfo> {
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
            .map { it.toPromoCode() }
            .checkError()
    }

    override fun requestUpdateUserProfile(updateUserData: UpdateUserData.Adult): Single<Boolean> {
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
            .map { it.toUser() }
    }

    fun requestSorting(): Single<List<Sorting>> {
        // checkError comes after the list mapping, so each entity is converted before the response
        // is checked.
        return wildfireApi.getSortingVariants()
            .map { sortingEntityList -> sortingEntityList.map { it.toSorting() } }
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
        // checkError is applied inside the callable, so the result is dropped and only an
        // exception thrown synchronously fails the Completable. The call runs on every
        // subscription.
        return Completable.fromCallable { wildfireApi.verifyOTPForRecovery(jsonNode).checkError() }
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
            put("channel", channel.getName())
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

    companion object
}
