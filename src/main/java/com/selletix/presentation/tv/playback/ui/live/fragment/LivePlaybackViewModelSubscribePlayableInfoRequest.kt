/*
 * Forwards a playable-info request error for contentId to proceedError, together with the current
 * channel's name.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

internal class LivePlaybackViewModelSubscribePlayableInfoRequest(
    private val viewModel: LivePlaybackViewModel,
    private val contentId: String,
    private val error: Throwable
) {
    suspend fun run() {
        // This becomes an empty string when there is no current channel or its name is null.
        val channelName = viewModel.currentChannel()?.name.orEmpty()
        viewModel.proceedError(contentId, channelName, error)
    }
}
