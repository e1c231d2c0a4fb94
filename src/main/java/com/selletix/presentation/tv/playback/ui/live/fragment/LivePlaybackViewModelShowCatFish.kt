/*
 * Picks the catfish banner for a channel. A blocked-user banner from blockedChannelUseCase takes
 * priority and is emitted on channelEvents.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.ixdezo.android.domain.model.asset.live.LiveChannel

internal class LivePlaybackViewModelShowCatFish(
    private val viewModel: LivePlaybackViewModel,
    private val channel: LiveChannel
) {
    suspend fun run() {
        val blockedUserCatfishBanner =
            viewModel.blockedChannelUseCase.getBlockedUserCatfishBanner()
        if (blockedUserCatfishBanner != null) {
            viewModel.channelEvents.emit(blockedUserCatfishBanner)
        } else {
            viewModel.showPromoCatfish(channel)
        }
    }
}
