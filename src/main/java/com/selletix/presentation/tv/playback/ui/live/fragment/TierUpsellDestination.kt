package com.selletix.presentation.tv.playback.ui.live.fragment

/** Where a tier upsell leads: the payment dialog of the asset [assetId]. */
data class TierUpsellDestination(val assetId: String)
