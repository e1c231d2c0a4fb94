/*
 * Loads the current promo orders for the banner flow and caches them in OrderCache. It calls the
 * repository's API, awaits the Rx result, stores the first available order as the suggested order
 * and the whole response as promoOrder, then returns it.
 */
package tv.oneplusone.feature.banners.banner_provider

import app.order.OrderCache
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import app.storage3.ConfigProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.CancellationException
import app.media.MediaComponentFactory
import orders.PromoOrderRepository
import app.user.UserSessionStore
import app.serial.AnalyticsTracker
import tv.oneplusone.feature.banners.banner_creators.content_area_banner.promo_banner.PromoAreaBannerCreator

class PromoBannersProviderImpl(
    private val promoOrderRepository: PromoOrderRepository,
    private val profileRepository: UserSessionStore,
    configProvider: ConfigProvider,
    val promoBannerCreator: PromoAreaBannerCreator,
    private val orderCache: OrderCache,
    mediaComponentFactory: MediaComponentFactory,
    val coroutineScope: AnalyticsTracker
) {

    suspend fun createPromoRequest(): PromoOrder {

        val promoOrderData = try {
            val currentUser = profileRepository.getUser()
            // True only for a known non-admin user; a null user or an admin sends false.
            val isAllowed = currentUser?.isAdmin == false
            val rawJson = promoOrderRepository.api.requestPromoOrders(isAllowed).await()
            // An empty list leaves the previously suggested order in place.
            if (rawJson.availableOrders.isNotEmpty()) {
                val placeholder = rawJson.availableOrders.first()
                orderCache.setSuggestedOrder(placeholder)
            }
            orderCache.promoOrder = rawJson
            rawJson
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            PromoOrder(emptyList())
        }
        return promoOrderData
    }
}
