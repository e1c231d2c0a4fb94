/*
 * Fetches the live-screen ad banner for an asset and publishes it on adBannerStateFlow. A thrown
 * error leaves the flow unchanged.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import ad.AdBannerState
import oneplusone.feature.shared.advertising.data.type.ScreenType

internal suspend fun LivePlaybackViewModel.getAdBanner(assetId: String) {
    runCatching {
        val banner = advertisingUseCase.getAdBanner(assetId, ScreenType.LIVE)
        // A null banner still produces a state, with empty URLs and the asset id as channelId.
        val state = AdBannerState(
            bannerUrl = banner?.bannerUrl.orEmpty(),
            channelId = assetId,
            redirectUrl = banner?.redirectUrl.orEmpty()
        )
        adBannerStateFlow.value = state
    }
}
