package com.selletix.presentation.tv.playback.ui.live.fragment

import android.view.View
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment

/**
 * The live controls' tier-upsell buttons: the ads-tier offer is the glue's "tired of ads" button,
 * and its close button is the one that leaves the ad-free offer.
 */
class TierUpsellButtons(val adsTierButton: View, val adFreeButton: View)

/** The tier-upsell buttons of the glue's button row, once its views exist. */
val LiveControlGlueFragment.tierUpsellBinding: TierUpsellButtons?
    get() = buttonsBinding?.let { TierUpsellButtons(it.tiredOfAdsBtn, it.tiredOfAdsCloseBtn) }
