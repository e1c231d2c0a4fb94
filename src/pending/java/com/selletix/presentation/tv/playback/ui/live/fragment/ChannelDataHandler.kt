package com.selletix.presentation.tv.playback.ui.live.fragment

import channel.ChannelData

/**
 * Receives channel data as Any? and casts it, so a non-null value of another type throws
 * ClassCastException; null is passed on as null.
 */
class ChannelDataHandler(private val receiver: LivePlaybackFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        LivePlaybackFragment.handleChannelData2(receiver, p1 as ChannelData?)
    }
}
