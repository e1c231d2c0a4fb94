package upsell

import com.ixdezo.android.domain.model.tiers.upsell.ads.PlayerAdFreeTierAdsBreak

/** A channel's ad breaks held back until playback reaches one of them. */
data class PendingBreaks(
    val channelId: String,
    val breaks: List<PlayerAdFreeTierAdsBreak>
)
