package com.selletix.player.plugins.shared.tierupsell

/**
 * An appearance event of the ad-free tier upsell banner, as the live screen receives it
 * (LivePlaybackFragment.handleAdFreeTierUpsellBannerControlsPluginState). Nothing in the tree reads a
 * member of it.
 */
class AdFreeTierUpsellAppearanceEvent
