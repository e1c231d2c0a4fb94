package upsell

/** The live channel the ad-free upsell is worked out for. */
data class ChannelInfo(
    val channelId: String,
    val isLive: Boolean
)
