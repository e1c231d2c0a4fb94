/*
 * Logs a banner view from the current ad banner state, passing an empty third argument.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import analytics2.AnalyticsLogger

internal fun LivePlaybackViewModel.logAdBanner() {
    val v = adBannerStateFlow.value
    (analyticsManager as AnalyticsLogger).logBannerView(v.channelId, v.bannerUrl, "", v.redirectUrl)
}
