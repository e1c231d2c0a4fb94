package com.ixdezo.android.wildfire

import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.dto.area.mapper.ContentAreaMapper
import com.lordeLio.dto.area.mapper.ProductContentAreaMapper
import com.lordeLio.dto.assets.mapper.AssetResponseMapper
import com.lordeLio.dto.content.mapper.MobContentGroupMapper
import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
import com.lordeLio.dto.filters.mapper.SortingMapper
import com.lordeLio.dto.play.MediaInfo
import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.promocode.mapper.PromocodeResponseMapper
import com.lordeLio.dto.promozone.mapper.PromoZoneResponseMapper
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.lordeLio.dto.purchase.mapper.OrderStatusCodeMapper
import com.lordeLio.dto.purchase.mapper.RelatedProductMapper
import com.lordeLio.dto.search.mapper.SearchResultMapper
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.promocode.PromoCodeData
import datasource.AssetApi
import datasource.AuthApi
import datasource.ContentApi
import datasource.FilterApi
import datasource.PageApi
import datasource.PlayerApi
import datasource.ProfileApi
import datasource.PromoApi
import datasource.PurchaseApi
import datasource.SearchApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

/**
 * Network service that requests Wildfire data and maps the responses to domain models.
 */
class WildfireNetworkService(
    private val profileMapper: ProfileMapper,
    private val profileSettingsMapper: ProfileSettingsMapper,
    private val assetResponseMapper: AssetResponseMapper,
    private val playableInfoResponseMapper: PlayableInfoResponseMapper,
    private val sortingMapper: SortingMapper,
    private val compilationQuickFilterMapper: CompilationQuickFilterMapper,
    private val promocodeMapper: PromocodeResponseMapper,
    private val promozoneMapper: PromoZoneResponseMapper,
    private val orderMapper: OrderMapper,
    private val relatedProductMapper: RelatedProductMapper,
    private val orderStatusCodeMapper: OrderStatusCodeMapper,
    private val searchResultMapper: SearchResultMapper,
    private val contentAreaMapper: ContentAreaMapper,
    private val contentGroupMapper: MobContentGroupMapper,
    private val productContentAreaMapper: ProductContentAreaMapper,
) : ProfileApi, ContentApi, PlayerApi, PurchaseApi, AssetApi, SearchApi, FilterApi, PromoApi, AuthApi,
    PageApi {

    companion object {
        private const val RESULT_PAGES = "PAGES"
    }

    /**
     * Returns an empty string instead of failing when the body or PAGES node is missing, so
     * callers get "" rather than an error.
     */
    private fun extractPage(page: String, response: Response<JsonNode>): String {
        val result = response.body()?.path(RESULT_PAGES) ?: return ""

        // Only Ukrainian and Russian device languages get their own locale key; every other
        // language falls back to en_US, e.g. "de" reads PAGES.en_US.<page>.
        val language = Locale.getDefault().language
        val locale = when (language) {
            "uk" -> "uk_UA"
            "ru" -> "ru_RU"
            else -> "en_US"
        }

        Timber.d("Got $locale locale for $language language ")

        // path() yields a missing node rather than null, and asText() on a missing node gives "",
        // so a missing locale or page also ends as "".
        return result.path(locale)?.path(page)?.asText() ?: ""
    }

    override fun requestUpdateUserProfile(profile: UserProfile): Single<Boolean> =
        request { userContentRetrofitAPI.updateUserProfile(profile) }
            .map { it.isSuccessful }
            .applySchedulers()

    override fun requestUpdatePinCode(currentPinCode: String, newPinCode: String): Single<Boolean> =
        request { userContentRetrofitAPI.updatePinCode(currentPinCode, newPinCode) }
            .map { it.isSuccessful }
            .applySchedulers()

    override fun requestProfileSettings(): Single<ProfileSettings> =
        request { userContentRetrofitAPI.getSettings() }
            .map(profileSettingsMapper::mapSingle)
            .applySchedulers()

    override fun requestToggleSwitchAdminRequirePassword(required: Boolean): Completable =
        request { userContentRetrofitAPI.toggleSwitchAdminRequirePassword(required) }
            .flatMapCompletable { Completable.complete() }
            .applySchedulers()

    override fun requestTogglePurchaseRequirePassword(required: Boolean): Completable =
        request { userContentRetrofitAPI.togglePurchaseRequirePassword(required) }
            .flatMapCompletable { Completable.complete() }
            .applySchedulers()

    override fun requestSuggestedOrders(): Single<SuggestedOrders> =
        request { userContentRetrofitAPI.getSuggestedOrders() }
            .map(orderMapper::map)
            .map(::SuggestedOrders)
            .applySchedulers()

    override fun requestPromoOrders(): Single<PromoOrder> =
        request { userContentRetrofitAPI.getPromoOrders() }
            .map(orderMapper::map)
            .map(::PromoOrder)
            .applySchedulers()

    override fun requestPurchasedOrders() =
        request { purchaseSubscriptionRetrofitAPI.getPurchasedOrders() }
            .map {
                // Every returned order is flagged as purchased before mapping, so the mapper sees
                // these as owned orders.
                for (response in it) {
                    response.isPurchased = true
                }
                it
            }
            .map { orders -> orderMapper.map(orders.filter { it.productType == "SVOD" }) }
            .applySchedulers()

    override fun requestNewContentArea(): Single<ContentArea> =
        request { contentRetrofitAPI.getNewContentArea() }
            .map(contentAreaMapper::mapSingle)
            .applySchedulers()

    /**
     * Threads are switched before the error log and the mapping, so mapping runs on the main
     * thread, unlike the methods that use applySchedulers at the end.
     */
    override fun requestNewCgWithAssets(equalizer: String?, limit: Int): Single<ContentGroup> =
        request { contentRetrofitAPI.getNewCgWithAssets(equalizer, limit) }
            .compose(setupThreads())
            .doOnError { Timber.e(it) }
            .map { contentGroupMapper.mapSingle(it) }

    override fun requestResumeDownload(assetId: String, sessionId: String): Single<PlayableInfo> =
        request { playbackRetrofitAPI.resumeDownload(assetId, sessionId) }
            .map(playableInfoResponseMapper::mapVodPlayable)
            .applySchedulers()

    override fun requestStartDownload(mediaInfo: MediaInfo): Single<PlayableInfo> {
        return request { initDownload(mediaInfo) }
            .map(playableInfoResponseMapper::mapVodPlayable)
            .applySchedulers()
    }

    override fun requestSearch(query: String) =
        request { searchRetrofitAPI.doSearch(query) }
            .map { searchResultMapper.fromPredictionToSearchResult(it) }
            .applySchedulers()

    override fun requestSorting(contentAreaId: String) =
        request { filterRetrofitAPI.getSortings(contentAreaId) }
            .map { sortingMapper.mapList(it) }
            .applySchedulers()

    override fun requestQuickFilterForContentArea(contentAreaId: String) =
        request { filterRetrofitAPI.getCompilationQuickFilter(contentAreaId) }
            .map { compilationQuickFilterMapper.mapList(it) }
            .applySchedulers()

    override fun requestProductContentArea(packageId: String) =
        request { contentRetrofitAPI.getProductContentAreas(packageId) }
            .map { productContentAreaMapper.mapList(it) }
            .applySchedulers()

    override fun requestPromoElements(sectionId: String) =
        request { promozoneRetrofitAPI.requestPromoZoneElements(sectionId) }
            .map { promozoneMapper.mapList(it.body()) }
            .applySchedulers()

    /**
     * Unlike most methods here, the HTTP status is checked explicitly before mapping.
     */
    override fun requestRelatedAssets(assetId: String) =
        request { contentRetrofitAPI.requestRelatedAssets(assetId) }
            .flatMap { response ->
                val body = response.body()
                // A failed response or an empty body ends in a no-data error
                (if (response.isSuccessful && body != null) Single.just(body)
                else Single.error(General.NoDataError(0)))
                    .map { assetResponseMapper.mapList(it) }
            }
            .applySchedulers()

    override fun requestOrderProduct(orderId: String): Single<OrderStatusCode> =
        request { purchaseSubscriptionRetrofitAPI.requestOrderProduct(orderId) }
            .map(orderStatusCodeMapper::map)
            .applySchedulers()

    override fun requestPackageProducts(packageId: String?) =
        request { purchaseSubscriptionRetrofitAPI.requestPackageProducts(packageId) }
            .map(relatedProductMapper::map)
            .applySchedulers()

    override fun sendPromocode(promocode: String): Single<PromoCodeData> =
        request { userCodeRetrofitAPI.sendPromoCode(promocode) }
            .map(promocodeMapper::mapSingle)
            .applySchedulers()

    override fun requestUpdateEmail(email: String, updateType: String?): Single<Boolean> =
        request { userAuthRetrofitAPI.updateEmail(email, updateType) }
            .map { response -> response.isSuccessful }
            .applySchedulers()

    /**
     * Builds the JSON body by hand and calls a suspending API from a coroutine, because this
     * endpoint is not exposed through the request helper used by the other methods.
     */
    override fun requestVerifyOtpForRecovery(contactData: String, otp: String): Completable {
        val node = ObjectMapper().createObjectNode()
            .put("usernameOrEmailOrPhone", contactData)
            .put("otp", otp)
        return Completable.create { emitter ->
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            // Disposing the Completable cancels the scope, which cancels the in-flight call;
            // without this the coroutine would outlive the subscriber.
            emitter.setCancellable { scope.cancel() }
            scope.launch {
                // Any exception, including a cancellation raised by scope.cancel(), is reported as
                // an error; a successful return counts as completion whatever the server body
                // holds.
                try {
                    userAuthRetrofitAPI.verifyOtpForRecovery(node)
                    emitter.onComplete()
                } catch (e: Exception) {
                    // tryOnError instead of onError, so an error arriving after disposal is
                    // dropped rather than sent to the global RxJava error handler.
                    emitter.tryOnError(e)
                }
            }
        }
    }

    override fun requestPage(cmsToken: String, pageName: String): Single<String> =
        request { contentRetrofitAPI.getCmsPageContent(cmsToken) }
            .map { extractPage(pageName, it) }
            .applySchedulers()

    override fun requestUserProfile(): Single<UserProfile> =
        request { userContentRetrofitAPI.getUserProfile() }
            .map(profileMapper::mapToUserProfile)
            .applySchedulers()

    override fun requestSwitchUser(sgoInfoId: String, pinCode: String?): Single<User> =
        request { userContentRetrofitAPI.switchUser(sgoInfoId, pinCode) }
            .map(profileMapper::mapSingle)
            .applySchedulers()

    /**
     * Requests run on the IO scheduler and results are delivered on the Android main thread, so
     * subscribers must not block.
     */
    private fun <T : Any> setupThreads(): SingleTransformer<T, T> = SingleTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
