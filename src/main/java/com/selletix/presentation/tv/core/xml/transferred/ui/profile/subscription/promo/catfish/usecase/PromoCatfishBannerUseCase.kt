/*
 * Picks at most one promo catfish preview for the active profile, and builds warning previews from
 * a given area banner. The main path gets promo area banners from the dispatcher and narrows them
 * with the availability filter and a type whitelist. It turns each remaining banner into a promo
 * banner through the creator and keeps those whose type name is allowed. It then sorts them and
 * maps the first to a preview. Allowed names come from the remote config period map: each key is
 * checked with the availability checker, then translated by the resolver.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.catfish.usecase

import app.access.FreeAccessRepository
import app.player.SortComparator
import app.serial.AnalyticsTracker
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreviewMapper
import com.brimetec.data.local.ProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.PaymentState
import tv.oneplusone.core.common.resources.unitCount
import tv.oneplusone.feature.banners.banner_creators.catfish_banner.promo.PromoCatfishBannerCreatorImpl
import tv.oneplusone.feature.banners.banner_provider.PromoBannersDispatcher
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.KinoUltraAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.KinoUltraWarningAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.LightStartAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.NasnagaAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.NasnagaWarningAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.PlusAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.PlusWarningAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.SuperPowerAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.SuperPowerB2BAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.SuperPowerPlusBundleAreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner.SuperPowerState2AreaBanner
import tv.oneplusone.feature.banners.remote_config.CatfishBannerAvailabilityChecker
import tv.oneplusone.feature.banners.usecase.PromoBannerAvailabilityFilter

class PromoCatfishBannerUseCase(
    private val bannerProvider: PromoBannersDispatcher,
    private val profileManager: ProfileManager,
    private val remoteConfig: CatfishBannerAvailabilityChecker,
    private val firebaseConfigHolder: FreeAccessRepository,
    private val stringResolver: AnalyticsTracker,
    private val promoBannerCreator: PromoCatfishBannerCreatorImpl,
    paymentState: PaymentState,
    private val bannerUseCase: PromoBannerAvailabilityFilter
) {
    /**
     * Returns null when the profile is not adult, when no area banner survives filtering, or when
     * no created banner's type is currently allowed. The banner work runs on the IO dispatcher.
     */
    suspend fun getPromoCatfishBanner(): CatfishPreview.Promo? {
        val profile = profileManager.active

        // A missing active profile compares as false here, so it also yields null.
        val isAdultProfile = profile?.subscriberType == "ADULT"

        if (!isAdultProfile) return null

        return withContext(Dispatchers.IO) {
            val generatedAreaBanners = bannerProvider.providePromoBanners()

            val availableAreaBanners = bannerUseCase.filterAvailableBanners(generatedAreaBanners)

            // An empty filtered list ends early, before the remote config is read.
            if (availableAreaBanners.isEmpty()) return@withContext null

            val availableToShowBanners = getAvailablePromoOrderTypes()

            // B2B banners are excluded
            val correctAreaBanners = availableAreaBanners.filter {
                // Because && binds tighter than ||, the SuperPowerB2BAreaBanner test is joined
                // only to the grouped Nasnaga and KinoUltra types, while the first six types pass
                // directly.
                it is LightStartAreaBanner
                        || it is PlusAreaBanner
                        || it is PlusWarningAreaBanner
                        || it is SuperPowerAreaBanner
                        || it is SuperPowerPlusBundleAreaBanner
                        || it is SuperPowerState2AreaBanner
                        || it !is SuperPowerB2BAreaBanner
                        && (it is NasnagaAreaBanner
                        || it is NasnagaWarningAreaBanner
                        || it is KinoUltraAreaBanner
                        || it is KinoUltraWarningAreaBanner)
            }

            val correctPromoBanners = correctAreaBanners.map {
                // The creator may return null for a source, so this list can hold nulls, which are
                // dropped below.
                promoBannerCreator.createBannerFromSource(it)
            }

            val availablePromoBanners = correctPromoBanners.mapNotNull { banner ->
                if (banner != null && availableToShowBanners.contains(banner.type.name)) {
                    banner
                } else {
                    null
                }
            }

            availablePromoBanners
                .sortedWith(SortComparator(this@PromoCatfishBannerUseCase, 9))
                .firstOrNull()
                ?.let { promoBanner ->
                    CatfishPreviewMapper.toPreview(promoBanner)
                } as CatfishPreview.Promo?

        }
    }

    /**
     * Builds a preview from one area banner without the profile, filter or cooldown checks, and
     * returns null when the creator yields no banner.
     */
    suspend fun getCatfishWarning(banner: PromoAreaBanner): CatfishPreview? {
        return promoBannerCreator.createBannerFromSource(banner)?.let {
            CatfishPreviewMapper.toPreview(it)
        }
    }

    /**
     * Keeps the order of the keys returned below, mapping each one to one through the resolver.
     */
    suspend fun getAvailablePromoOrderTypes(): List<String> {
        return getAvailableToShowBannerNames()
            .map {
                stringResolver.getBannerNameFromOrderType(it)
            }
    }

    suspend fun getAvailableToShowBannerNames(): List<String> {
        val availablePromoBannerList = mutableListOf<String>()

        // Without a loaded config holder the empty list is returned, so no banner passes the type
        // check and getPromoCatfishBanner returns null.
        val currentConfig = firebaseConfigHolder.remoteConfig
            ?.remoteConfigsHolder ?: return availablePromoBannerList
        // A stored parsed period is used when present; otherwise it is parsed from the holder.
        val currentPeriodList = currentConfig.promoCatfishLockedUpPeriod
            ?: currentConfig.parsePromoCatfishLockedUpPeriod()

        currentPeriodList.periodMap.forEach {
            // Each entry passes its key, its time unit's count and its amount converted to Int.
            if (remoteConfig.isCooldownElapsed(
                    it.key,
                    it.value.timeUnit.unitCount(),
                    it.value.amount.toInt()
                )
            ) {
                // Keys are added in the map's iteration order.
                availablePromoBannerList.add(it.key)
            }
        }

        return availablePromoBannerList
    }
}
