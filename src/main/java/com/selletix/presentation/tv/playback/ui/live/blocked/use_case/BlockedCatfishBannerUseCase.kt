/*
 * Builds the catfish banner preview shown to a blocked user. The preview is returned only when the
 * producer can build a BLOCKED banner, that banner's type is among those whose cooldown has
 * elapsed, and the promo filter allows a "blocked" catfish element. Cooldown periods come from the
 * period map in FreeAccessRepository. Each entry is checked through
 * CatfishBannerAvailabilityChecker, and each key is mapped to a CatfishBannerType through
 * AnalyticsTracker.
 */
package com.selletix.presentation.tv.playback.ui.live.blocked.use_case

import app.access.FreeAccessRepository
import app.serial.AnalyticsTracker
import com.lordeLio.dto.profile.RegistrationStatus
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreviewMapper
import com.brimetec.data.local.ProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.oneplusone.core.common.resources.unitCount
import tv.oneplusone.feature.banners.banner_data_producer.catfish_banner.TvCatfishDataProducerImpl as RemoteCatfishBannerBuilder
import tv.oneplusone.feature.banners.data.models.catfish_banners.CatfishBanner
import tv.oneplusone.feature.banners.data.type.BannerType
import tv.oneplusone.feature.banners.data.type.CatfishBannerType
import tv.oneplusone.feature.banners.remote_config.CatfishBannerAvailabilityChecker
import tv.oneplusone.feature.banners.usecase.PromoBannerAvailabilityFilter

class BlockedCatfishBannerUseCase(
    private val profileManager: ProfileManager,
    private val catfishBannerProducer: RemoteCatfishBannerBuilder,
    private val remoteConfig: CatfishBannerAvailabilityChecker,
    private val firebaseConfig: FreeAccessRepository,
    private val bannerNameMapper: AnalyticsTracker,
    private val bannerUseCase: PromoBannerAvailabilityFilter,
) {

    suspend fun getBlockedUserCatfishBanner(): CatfishPreview? {
        // Only accounts that are not OTP-authenticated and not of KIDS subscriber type qualify;
        // every other case falls through to null.
        if (!profileManager.active.isOtpAuth && profileManager.active?.subscriberType != "KIDS") {
            if (profileManager.active.status == RegistrationStatus.Blocked) {
                // The period lookup, banner building and availability check all run on the IO
                // dispatcher.
                return withContext(Dispatchers.IO) {
                    val bannerNames = getAvailableBannerOrderTypes()
                    val banner = catfishBannerProducer.createPromoCatfishWithRemoteData(CatfishBannerType.BLOCKED)?.let {
                        CatfishPreviewMapper.toPreview(CatfishBanner.Blocked(it))
                    }

                    val isAvailableBanner = bannerUseCase.isElementAvailable(
                        promoOrderId = "",
                        orderTypeName = "blocked",
                        bannerType = BannerType.CATFISH
                    )

                    // A null banner gives a null catfishType, which cannot be in a list of
                    // CatfishBannerType, so that case yields null as well.
                    if (banner?.catfishType in bannerNames && isAvailableBanner) {
                        banner
                    } else {
                        null
                    }
                }

            }
        }
        return null
    }

    /**
     * Turns the cooled-down names into banner types, which decide whether the built banner may be
     * shown.
     */
    private suspend fun getAvailableBannerOrderTypes(): List<CatfishBannerType> =
        getAvailableToShowBannerNames().map(bannerNameMapper::mapBannerName)

    // Banner names whose locked-up period allows showing them again
    private suspend fun getAvailableToShowBannerNames(): List<String> =
        firebaseConfig.getPromoCatfishLockedUpPeriod().periodMap.entries
            .filter { remoteConfig.isCooldownElapsed(it.key, it.value.timeUnit.unitCount(), it.value.amount.toInt()) }
            .map { it.key }
}
