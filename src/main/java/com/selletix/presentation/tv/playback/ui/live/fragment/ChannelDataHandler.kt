/*
 * Forwards an untyped callback value to the fragment's channel-data handler; null passes through,
 * and any other type makes the cast throw ClassCastException.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.playback.ui.live.uimodel.LiveChannelData as ChannelData

class ChannelDataHandler(private val receiver: LivePlaybackFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        receiver.handleChannelData(p1 as ChannelData?)
    }
}
