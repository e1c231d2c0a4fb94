/*
 * Shows the ad banner view only when the URL is non-empty, the banner setting is on and the live
 * controls are visible, and reports each showing to the fragment.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import banner.AdBannerImageParams
import com.bumptech.glide.Glide
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import app.tvplatform.ViewUtils

class AdBannerHandler(private val receiver: LivePlaybackFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val adBanner = p1 as AdBannerImageParams
        val bannerUrl = adBanner.bannerUrl
        val showBanner = bannerUrl.length > 0 && receiver.config().isBannerEnabled &&
            (receiver.controlGlueFragment as LiveControlGlueFragment?)?.areControlsVisible() == true
        ViewUtils.setVisible(receiver.binding().adBanner, showBanner)
        if (showBanner) {
            receiver.onAdBannerShown()
        }
        // The image loads whenever the URL is non-empty, even while the view stays hidden.
        if (bannerUrl.length > 0) {
            val context = receiver.requireContext()
            val requestBuilder = Glide.with(context).load(bannerUrl)
            requestBuilder.into(receiver.binding().adBanner)
        }
    }
}
