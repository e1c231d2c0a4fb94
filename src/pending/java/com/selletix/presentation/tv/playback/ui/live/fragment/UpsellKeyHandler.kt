/*
 * Routes an upsell event. The default upsell opens through the fragment, while a tier upsell goes,
 * with its asset, criteria and target quality, to the hosting live playback activity.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
import navhost.NavigatorHost
import upsell.DefaultUpsell
import app.flow2.TierUpsell
import upsell.UpsellEvent

class UpsellKeyHandler(private val receiver: LivePlaybackFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val event = p1 as UpsellEvent
        if (event == DefaultUpsell) {
            receiver.openUpsell()
        } else {
            if (event !is TierUpsell) {
                // Any other event type throws.
                throw NoWhenBranchMatchedException()
            }
            val navigator = receiver.router() as LivePlaybackNavigator
            // A null host drops the tier upsell silently; a router or host of another type makes
            // its cast throw ClassCastException.
            val host = navigator.host as NavigatorHost?
            if (host != null) {
                (host as LivePlaybackActivity).showTierUpsell(event.assetId, event.criteria, event.targetQuality)
            }
        }
    }
}
