/*
 * Handles the show-EPG action by posting a ShowEpgEvent to eventLiveData, then logging a
 * live_epg_show analytics event with the current channel's uuid as asset_id.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import app.vast.model.AnalyticsEvent
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent

internal class LivePlaybackViewModelOnShowEpg(
    private val viewModel: LivePlaybackViewModel
) {
    fun run() {
        viewModel.eventLiveData.value = PlayActionEvent.ShowEpgEvent()
        val currentChannel = viewModel.currentChannel()
        // The EPG event is posted either way, but logging is skipped when there is no current
        // channel or its uuid is null.
        currentChannel?.uuid?.let { channelId ->
            viewModel.analyticsManager.logEvent(
                AnalyticsEvent("live_epg_show", Pair("asset_id", channelId))
            )
        }
    }
}
