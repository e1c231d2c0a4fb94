package com.selletix.presentation.tv.playback.ui.live.fragment

import com.ixdezo.android.domain.exception.RemoteServerError

internal suspend fun LivePlaybackViewModel.handleUnPurchasedChannel(
    channelId: String,
    internalId: String
) {
    // Unpurchased channels reuse the normal playback error path, with a purchase-first error that
    // carries no cause.
    val error = RemoteServerError.PlayerPurchaseFirstError(null)
    handlePlaybackError(channelId, internalId, error)
}
