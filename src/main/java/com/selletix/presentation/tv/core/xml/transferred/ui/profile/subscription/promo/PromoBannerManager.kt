/*
 * Builds the list of promo banners for the active profile and records what the user does with
 * them. getAreaBanners chooses between an auth banner, an empty list for kids profiles, a
 * blocked-account banner, or the provider's filtered and sorted banners. Opening or closing a
 * promo updates its cooldown through PromoElementCooldownUpdater. The selected promo id is
 * published through stateFlow, while bannerState holds the in-memory interaction count and shown
 * flag.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo

import app.streaming.core.BannerComparator
import app.order.OrderCache
import com.lordeLio.dto.profile.Profile
import com.lordeLio.dto.profile.RegistrationStatus
import com.selletix.presentation.tv.promo.api.banner.AreaBannerPreviewFactory
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview as BannerPreviewModel
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import com.brimetec.data.local.ProfileManager
import eu.PromoBannerInteractionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import r60.PromoBannerStorage as PromoBannerSettings
import payment.PaymentState
import tv.oneplusone.feature.banners.banner_provider.PromoBannersDispatcher
import tv.oneplusone.feature.banners.usecase.PromoBannerAvailabilityFilter
import tv.oneplusone.feature.banners.usecase.PromoElementCooldownUpdater
import content.banner.ShowedBannerState
import tv.oneplusone.feature.banners.data.type.BannerType

class PromoBannerManager internal constructor(
    val settings: PromoBannerSettings,
    private val profileManager: ProfileManager,
    private val bannerProvider: PromoBannersDispatcher,
    areaBannerPreviewFactory: AreaBannerPreviewFactory,
    private val promoOrders: OrderCache,
    val menuRepository: PaymentState,
    private val bannerUseCase: PromoElementCooldownUpdater,
    private val bannerSorter: PromoBannerAvailabilityFilter
) {
    /**
     * setSelectedPromo writes to this flow, and collectors see it only through the read-only
     * stateFlow.
     */
    private val mutableStateFlow = MutableStateFlow(ShowedBannerState(""))
    val stateFlow = mutableStateFlow.asStateFlow()

    /**
     * Seeded once at construction with the stored interaction count; isShown always starts false.
     */
    val bannerState = PromoBannerInteractionState().also {
        it.interactionCount = settings.getPromoBannerInteraction()
        it.isShown = false
        Timber.i("current state: $it")
    }

    /** The area's banners for the active profile (getAreaBanners), read once per collection. */
    val promoBanners: Flow<List<BannerPreviewModel>> = flow { emit(getAreaBanners()) }

    /**
     * Checks run in a fixed order: login, then kids profile, then blocked status, then the
     * provider's banners.
     */
    suspend fun getAreaBanners(): List<BannerPreviewModel> {
        val profile = profileManager.active
        if (!profile.isLoggedIn) {
            // A logged-out profile gets only the auth banner when one is created; if none is, the
            // later checks still run.
            getAuthBanner()?.let { return it }
        }
        // Kids profiles get no banners, even a blocked-account banner.
        if (profile.subscriberType == "KIDS") return emptyList()
        // Because the elvis operator binds looser than the chained calls, only the provider list
        // is filtered, mapped and sorted, and a blocked banner is returned unsorted.
        return getBlockedBanner(profile) ?: bannerProvider.providePromoBanners()
            .let {
                bannerSorter.filterAvailableBanners(it)
            }.map(AreaBannerPreviewFactory::createPreview)
            .sortedWith(BannerComparator(this, 3))
    }

    suspend fun getAuthBanner(): List<BannerPreviewModel>? = bannerProvider.simpleBannerCreator
        .createAuthSimpleBanner()?.let(AreaBannerPreviewFactory::createPreview)?.let { listOf(it) }

    suspend fun getBlockedBanner(profile: Profile): List<BannerPreviewModel>? {
        if (profile.isOtpAuth) return null
        if (profile.status != RegistrationStatus.Blocked) return null
        return bannerProvider.simpleBannerCreator.createBlockedBanner()
            ?.let(AreaBannerPreviewFactory::createPreview)?.let { listOf(it) }
    }

    /**
     * Gives the first available order whose productId matches, or null when none matches or no
     * promo order is cached.
     */
    fun findAvailableOrder(orderId: String) =
        (promoOrders.promoOrder ?: PromoOrder(emptyList())).availableOrders.find {
            it.productId == orderId
        }

    /**
     * Opening a promo only updates its cooldown for that id, type name and banner type.
     */
    suspend fun setPromoOpened(promoOrderId: String, orderTypeName: String, bannerType: BannerType) {
        bannerUseCase.updateCooldown(promoOrderId, orderTypeName, bannerType)
    }

    /**
     * Closing counts the same as opening, with the type fixed to AREA_BANNER.
     */
    suspend fun closeBanner(promoOrderId: String, orderTypeName: String) {
        setPromoOpened(promoOrderId, orderTypeName, BannerType.AREA_BANNER)
    }

    /**
     * copy keeps the other fields of the state and changes only promoId.
     */
    fun setSelectedPromo(promoId: String) {
        mutableStateFlow.update {
            it.copy(promoId = promoId)
        }
    }

    /** Marks the promo banner as shown, as after an order placed from it. */
    fun setPromoBannerShownOrder(isShown: Boolean) {
        // Only the in-memory flag changes, so settings are not written here.
        bannerState.isShown = isShown
    }
}
