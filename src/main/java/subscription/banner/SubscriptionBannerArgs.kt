package subscription.banner

/**
 * subscriptionId may be null while assetId is always required.
 */
data class SubscriptionBannerArgs(
    val subscriptionId: String?,
    val assetId: String,
    val isPromo: Boolean,
    val needRestoreFocus: Boolean
)
