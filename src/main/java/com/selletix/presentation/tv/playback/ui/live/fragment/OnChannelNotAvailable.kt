/*
 * Authenticated users get a channel-unavailable event with the channel name, and anyone else is
 * sent a login prompt instead.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import events.ChannelUnavailableEvent

internal fun LivePlaybackViewModel.onChannelNotAvailable(name: String) {
    if (authInMemoryStorage.isAuth()) {
        eventLiveData.postValue(ChannelUnavailableEvent(name))
    } else {
        eventLiveData.postValue(PlayActionEvent.ShowLoginEvent)
    }
}
