/*
 * Decides whether an ad banner should be shown on a screen and, if so, fetches it. The placing
 * config comes from the remote config holder, or a newly created one when none is cached. The
 * screen type picks which flag applies, and only when that flag is on is the API called on the IO
 * dispatcher.
 */
package oneplusone.feature.shared.advertising.use_case

import remote.AdvertisingApi
import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oneplusone.feature.shared.advertising.data.type.ScreenType

class GetAssetAdBannerUseCase(
    private val api: AdvertisingApi,
    private val firebaseConfig: RemoteConfigFacade,
) {

    suspend fun getAdBanner(
        placeId: String,
        screenType: ScreenType,
    ): AdBanner? {
        val configData =
            (firebaseConfig.remoteConfigsHolder.adBannerPlacingConfig
                ?: firebaseConfig.remoteConfigsHolder.createAdBannerPlacingConfig())

        // Exhaustive over ScreenType, so adding a screen type forces a flag to be chosen here.
        val isPlacingOn = when (screenType) {
            ScreenType.MATCH_CENTER -> configData.isPeltaVioOn
            ScreenType.LIVE -> configData.isLiveOn
        }

        return if (!isPlacingOn) {
            null
        } else {
            // A failed request yields no banner instead of an error
            withContext(Dispatchers.IO) { runCatching { api.requestAdvertisingBanner(placeId) }.getOrNull() }
        }
    }
}
