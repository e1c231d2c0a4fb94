package upsell

/**
 * The ad-free tier upsell banner's state in the player: [Idle] before any media, [Cleared] once a
 * new media load or a new player has dropped the banner.
 */
sealed class UpsellState {
    object Idle : UpsellState()

    object Cleared : UpsellState()
}
