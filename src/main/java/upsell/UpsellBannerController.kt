package upsell

/**
 * The banner controller the ad-free tier upsell plugin keeps between media loads; the tree only
 * stores and clears it (no member of it is called anywhere).
 */
class UpsellBannerController
