package banner

import android.content.SharedPreferences
import bannerrepository.BannerRepository
import com.brimetec.data.local.ProfileManager
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.config.firebase.module.RemoteConfigFacade

/**
 * The splash banners: the repository that loads them, the remote config that switches the request
 * on, the profiles that tell a logged-in user from an anonymous one, and the preferences that keep
 * the last list under "BANNER_DATA", so each start shows the next banner not yet shown.
 */
class GetBannerUseCase(
    val bannersRepository: BannerRepository,
    val featureConfig: RemoteConfigFacade,
    val profiles: ProfileManager,
    val preferences: SharedPreferences,
) {

    companion object {
        /**
         * The first banner of the list is the one to show now; it is marked as shown, with the time,
         * so the stored list moves on to the next one. An empty list gives null.
         */
        @JvmStatic
        fun findCurrentBanner(banners: List<TVBanner.TVBannerItem>): TVBanner.TVBannerItem? {
            val current = banners.firstOrNull() ?: return null
            current.showed = true
            current.timeWhenBannerShowed = System.currentTimeMillis()
            return current
        }
    }
}
