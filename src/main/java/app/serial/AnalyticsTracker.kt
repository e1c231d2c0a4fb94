package app.serial

import tv.oneplusone.feature.banners.data.type.CatfishBannerType
import tv.oneplusone.feature.banners.data_store.PromoElementDataStoreImpl

/**
 * A merged class: several small classes that each held one object, told apart by [kind]
 * (`AppComponent` builds it as `KeyedUseCase(instance, kind)`). What the component hands it:
 * 1 a kind-8 one (the catfish banner use cases map banner names through it), 4 the PIN code
 * repository, 5 the super-priority packages provider, 7 and 8 the remote config holder
 * (`FirebaseModuleHolder`, which the promo banner dispatcher reads), 9 the promo banners'
 * cooldown store, 10 the order cache.
 */
class AnalyticsTracker(@JvmField val instance: Any, @JvmField val kind: Int) {

    /** The promo banners' cooldown store (kind 9); the log-out clears it. */
    val bannersDataStore: PromoElementDataStoreImpl
        get() = instance as PromoElementDataStoreImpl

    /**
     * The catfish banner type of a banner name, as the remote config's catfish lock-up periods
     * and the promo order types name them (any case); a name of no catfish banner is NONE.
     */
    fun mapBannerName(name: String): CatfishBannerType = when (name.lowercase()) {
        "light_start" -> CatfishBannerType.LIGHT_START
        "super_power" -> CatfishBannerType.SUPER_POWER
        "super_power_plus", "super_power_plus_bundle" -> CatfishBannerType.SUPER_POWER_PLUS_BUNDLE
        "super_power_state_2" -> CatfishBannerType.SUPER_POWER_STATE_2
        "plus" -> CatfishBannerType.PLUS
        "nasnaga" -> CatfishBannerType.NASNAGA
        "kino_ultra" -> CatfishBannerType.KINO_ULTRA
        "blocked" -> CatfishBannerType.BLOCKED
        else -> CatfishBannerType.NONE
    }

    /** The name of the catfish banner type an order type's name stands for. */
    fun getBannerNameFromOrderType(orderType: String): String = mapBannerName(orderType).name
}
