package app.hashing

import app.state3.SelectedChannel
import com.ixdezo.android.domain.model.asset.live.LiveChannel

/** Loads the channels of a group and moves the live selection between them. */
interface ChannelSwitchController {
    fun loadChannels(params: ChannelSelectionParams)

    fun selectChannel(selection: SelectedChannel, channel: LiveChannel, autoplay: Boolean)

    fun loadNextChannels()

    fun loadPreviousChannels()
}
