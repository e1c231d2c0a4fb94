package com.selletix.presentation.tv.playback.ui.live.fragment

import liveactions.ChannelItem

/**
 * Zaps the live screen to the neighbouring channel of the loaded group: the one after or before
 * the current channel, wrapping around at the group's ends.
 */
class EpgGridController(private val viewModel: LivePlaybackViewModel) {

    fun switchNext() = switchBy(1)

    fun switchPrevious() = switchBy(-1)

    private fun switchBy(step: Int) {
        val channels = viewModel.switcher().channels.filterNotNull()
        if (channels.isEmpty()) return
        val index = channels.indexOfFirst { it.uuid == viewModel.currentChannelId() }
        val next = channels[(index + step).mod(channels.size)]
        viewModel.onChannelClicked(
            ChannelItem(next.uuid, viewModel.currentGroupId(), next.isPurchased == false, true)
        )
    }
}
