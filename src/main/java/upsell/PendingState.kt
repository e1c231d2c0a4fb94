package upsell

import com.ixdezo.android.domain.model.tiers.upsell.ads.PlayerAdFreeTierAdsBreak

/** The breaks waiting for the packages call and the last break playback was checked against. */
data class PendingState(
    val pending: PendingBreaks,
    val lastCheckedBreak: PlayerAdFreeTierAdsBreak?
)
