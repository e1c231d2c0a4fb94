/*
 * Waits for a debounce period, stops playback, then asks the channel list to select the given
 * channel, open its URL and animate, tagging the request with its source.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import channels.ChannelSelection
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import kotlinx.coroutines.delay

internal suspend fun LivePlaybackViewModel.onChannelSelected(
    channel: LiveChannel,
    source: String
) {
    // A zero value from remote config falls back to a one-second debounce.
    val remoteDebounceMs = (firebaseModule.remoteConfig.repository.dataSource.values
        .get("channel_switch_debounce_ms", Long::class) as Long)
        .takeIf { it != 0L }
    // A configured 500 waits 500 ms, while a configured 0 waits 1000 ms.
    val debounceMillis = remoteDebounceMs ?: 1000L
    delay(debounceMillis)
    stopPlayback()
    // Program playback is requested only when a current program is set.
    val hasAuth = currentProgram != null
    channelListVisibility.i(
        ChannelSelection(
            liveChannelToSelect = channel,
            shouldOpenChannelUrl = true,
            showProgramPlayback = hasAuth,
            animate = true,
            source = source
        )
    )
}
