package com.selletix.presentation.tv.playback.ui.base.player

import com.ixdezo.android.domain.model.asset.live.LiveChannel

/**
 * The channel a switch is waiting on (a paid channel, say, while its dialog shows); cancelling the
 * dialog drops it, so a later retry does not switch to it.
 */
class ChannelSwitchState {
    var pendingChannel: LiveChannel? = null
}
