package upsell

import com.ixdezo.android.domain.model.tiers.upsell.ads.PlayerAdFreeTierAdsBreak
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ad breaks of the current live channel at which the ad-free upsell is offered; empty when
 * there are none.
 */
class AdFreeUpsellBreaksHolder {
    val breaks = MutableStateFlow<List<PlayerAdFreeTierAdsBreak>>(emptyList())

    fun publish(breaks: List<PlayerAdFreeTierAdsBreak>) {
        this.breaks.value = breaks
    }
}
