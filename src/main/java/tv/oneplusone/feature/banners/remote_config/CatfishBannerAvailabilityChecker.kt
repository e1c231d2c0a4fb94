/*
 * Decides whether a catfish banner may reappear by adding a Calendar offset to its stored
 * last-show time and comparing the result with the current clock.
 */
package tv.oneplusone.feature.banners.remote_config

import analytics2.AnalyticsTracker
import com.selletix.presentation.tv.packages.core.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl
import java.util.Calendar

class CatfishBannerAvailabilityChecker internal constructor(
    private val dataStore: PromoCatfishBannerDataStoreImpl,
    analyticsTracker: AnalyticsTracker,
) {
    suspend fun isCooldownElapsed(getBannerId: String, field: Int, amount: Int): Boolean {
        val lastShowTime = dataStore.getCatfishLastShowTime(getBannerId)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = lastShowTime
            add(field, amount)
        }
        // The comparison is strict, so at the exact boundary millisecond the cooldown still counts
        // as running.
        return System.currentTimeMillis() > calendar.timeInMillis
    }
}
