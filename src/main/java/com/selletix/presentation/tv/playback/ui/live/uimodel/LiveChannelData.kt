package com.selletix.presentation.tv.playback.ui.live.uimodel

import com.ixdezo.android.domain.model.asset.live.LiveChannel

/**
 * The channel the live player switched to, as the view model posts it to the screen: whether it
 * may be played, whether a queued channel action waits, and whether the screen starts playback.
 */
data class LiveChannelData(
    val channel: LiveChannel,
    val isPurchased: Boolean,
    val hasPendingAction: Boolean,
    val isNewChannel: Boolean,
    val contentGroupId: String
)
