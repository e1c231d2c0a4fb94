package com.selletix.presentation.tv.playback.ui.live.fragment

import ad.AdBannerState
import oneplusone.feature.shared.advertising.data.type.ScreenType

internal suspend fun LivePlaybackViewModel.getAdBanner(assetId: String) {
    runCatching {
        val banner = adsUseCase.getAdBanner(assetId, ScreenType.LIVE)
        // A missing banner still publishes a state with empty URLs, which replaces any earlier
        // banner.
        val state = AdBannerState(
            bannerUrl = banner?.bannerUrl.orEmpty(),
            assetId = assetId,
            redirectUrl = banner?.redirectUrl.orEmpty()
        )
        playerStateFlow.value = state
    }
}
