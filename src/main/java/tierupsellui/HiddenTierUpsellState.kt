package tierupsellui

/** The tier-upsell banner's appearance once it is dismissed: hidden. */
object HiddenTierUpsellState
