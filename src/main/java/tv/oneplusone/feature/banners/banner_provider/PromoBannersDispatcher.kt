/*
 * Turns the user's available promo orders into a sorted list of promo area banners, all on
 * Dispatchers.IO. It fetches the orders through PromoBannersProviderImpl, drops two particular
 * product ids when other orders are present, maps each remaining order's product id to a
 * PromoOrderType, and builds the banners concurrently with the provider's banner creator. Orders
 * with unknown ids and creators that return null are dropped before sorting with SortComparator.
 */
package tv.oneplusone.feature.banners.banner_provider

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import app.firebase.FirebaseModuleHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.player.SortComparator
import tv.oneplusone.feature.banners.banner_creators.content_area_banner.simple_banner.SimpleBannerCreator
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner as BannerData

class PromoBannersDispatcher(
    private val provider: PromoBannersProviderImpl,
    internal val simpleBannerCreator: SimpleBannerCreator,
) {

    suspend fun providePromoBanners(): List<BannerData> {
        return withContext(Dispatchers.IO) {

            val listPromoBannerData = mutableListOf<BannerData>()

            // createPromoRequest throws only on cancellation; on any other failure it returns an
            // empty order list, so this method then returns an empty list.
            val promoOrderData = provider.createPromoRequest()
            val promoOrderDataList = promoOrderData.availableOrders

            val bannerCreatorList = mutableListOf<Deferred<BannerData?>>()

            // these products are skipped while other orders remain
            val filteredProducts = promoOrderDataList.filterNot { availableOrder ->
                availableOrder.productId == "64ad4a96e4b07101460517da" && promoOrderDataList.size > 1
            }

            // This pass checks the size of the already filtered list, so the two passes interact:
            // with orders for only these two ids, the first pass removes its id (size 2), leaving
            // one order, which then survives here because the size is 1.
            val finalList = filteredProducts.filterNot { availableOrder ->
                availableOrder.productId == "673bafd60c54517e1f6f3e04" && filteredProducts.size > 1
            }

            // coroutineScope waits for every async child; a child that fails cancels the others
            // and the failure is rethrown here.
            coroutineScope {
                finalList.forEach { promoOrderEntity ->
                    val type = when (promoOrderEntity.productId) {
                        "5d83916cae54539f12d901ed" -> PromoOrderType.LIGHT_START
                        "61278495e1540ac891dccb4e" -> {
                            // The order of these checks sets precedence: an order that is
                            // purchased but not paid gets SUPER_POWER_STATE_2 even when its
                            // b2bAccessRight is 2, and the plus bundle type needs the remote flag,
                            // AVAILABLE status and a thank-you page other than SUPERPOWER_WARNING.
                            when {
                                promoOrderEntity.purchasedButNotPayed -> PromoOrderType.SUPER_POWER_STATE_2
                                promoOrderEntity.b2bAccessRight == 2 -> PromoOrderType.SUPER_POWER_B2B
                                isSpPlusBundleEnabled() && promoOrderEntity.status == Order.Status.AVAILABLE && promoOrderEntity.thankYouPageType != ThankYouPageType.SUPERPOWER_WARNING -> PromoOrderType.SUPER_POWER_PLUS_BUNDLE
                                else -> PromoOrderType.SUPER_POWER
                            }
                        }
                        "64ad4a96e4b07101460517da" -> PromoOrderType.PLUS
                        "673bafd60c54517e1f6f3e04" -> PromoOrderType.NASNAGA
                        "68428e5bfe14caaa4cefafb1" -> PromoOrderType.KINO_ULTRA

                        else -> null
                    }


                    // One deferred is made per order, even for an unknown id, whose deferred just
                    // completes with null; filterNotNull below removes those.
                    val deferred = async {
                        type?.let {
                            provider.promoBannerCreator.createPromoBannerItem(
                                promoType = it,
                                order = promoOrderEntity
                            )
                        }
                    }
                    bannerCreatorList.add(deferred)
                }

                val listOfBannerData = bannerCreatorList.awaitAll().filterNotNull()

                listPromoBannerData.addAll(listOfBannerData)
            }
            // Sorting runs only after every banner is collected, so the order in which the async
            // jobs finish does not affect the result.
            listPromoBannerData.sortedWith(SortComparator(provider, 5))
        }
    }

    // the module's own value wins, the remote config value is the fallback
    private fun isSpPlusBundleEnabled(): Boolean {
        // The provider's coroutineScope field is cast to FirebaseModuleHolder to reach the
        // Firebase module and its configs.
        val firebaseModule = (provider.coroutineScope.instance as FirebaseModuleHolder).module
        return firebaseModule.remoteConfigsHolder.bannerAndCatfishSpPlusEnabled
            ?: firebaseModule.remoteConfig.getValue(
                "android_banner_and_catfish_sp_plus_bundle_enabled",
                Boolean::class
            ) as Boolean
    }
}
