/*
 * Saves and reads promo cooldown states keyed by prefix, id and banner type, and can clear them
 * all.
 */
package promo

import com.ixdezo.android.domain.model.banner.promoBanner.PromoCooldownState
import tv.oneplusone.feature.banners.data.type.BannerType

interface PromoElementDataStore {
    suspend fun saveState(prefix: String, id: String, state: PromoCooldownState, bannerType: BannerType)

    /**
     * The return type is non-null, so an unsaved key still needs some state.
     */
    suspend fun getState(prefix: String, id: String, bannerType: BannerType): PromoCooldownState

    suspend fun clear()
}
