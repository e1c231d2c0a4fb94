/*
 * Responds to the channel favorite toggle only by emitting an AddToFavoritesEvent on eventChannel.
 * The event carries the toast_add_channel_to_favorites_blocked text, and no channel data is read
 * or written.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.kyivstar.tv.nonmarket.R
import app.state3.AddToFavoritesEvent

internal class LivePlaybackViewModelToggleChannelFavorite(
    private val viewModel: LivePlaybackViewModel
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            AddToFavoritesEvent(
                viewModel.resourcesProvider.getString(R.string.toast_add_channel_to_favorites_blocked)
            )
        )
    }
}
