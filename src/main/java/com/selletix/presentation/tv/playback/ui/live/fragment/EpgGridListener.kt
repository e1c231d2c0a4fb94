package com.selletix.presentation.tv.playback.ui.live.fragment

import liveactions.ChannelItem

/** What the EPG grid over the live player reports about channel switching. */
interface EpgGridListener {
    fun onChannelSelected(channelItem: ChannelItem)

    fun onChannelSwitchHandled()

    fun onChannelSwitchDone()
}
