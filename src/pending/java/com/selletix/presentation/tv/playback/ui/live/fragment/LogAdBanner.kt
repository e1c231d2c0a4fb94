package com.selletix.presentation.tv.playback.ui.live.fragment

import analytics.AnalyticsValues

internal fun LivePlaybackViewModel.logAdBanner() {
    val v = playerStateFlow.value
    val t = AnalyticsValues.toAnalyticsName(v.format)
    // The third argument is always empty; banner fields come from the current player state.
    analyticsManager.logAdBanner(v.bannerId, t, "", v.placement)
}
