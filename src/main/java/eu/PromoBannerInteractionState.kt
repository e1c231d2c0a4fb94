package eu

/**
 * What the promo banner manager knows of the user's dealings with promo banners: how many times
 * the user acted on one (read from the stored count) and whether a banner is on screen.
 */
data class PromoBannerInteractionState(
    var interactionCount: Int = 0,
    var isShown: Boolean = false,
    var isOrdering: Boolean = false,
)
