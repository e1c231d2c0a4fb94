/*
 * Instead of adding the item to favorites, emits an event on the model's event channel carrying a
 * localized toast message saying the action is blocked.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.kyivstar.tv.nonmarket.R
import app.state3.AddToFavoritesEvent

private class FavoriteToggleHandler(
    private val model: VodPlaybackVideoViewModel
) {
    suspend fun run() {
        model.eventChannel.emit(
            AddToFavoritesEvent(model.resourceProvider.getString(R.string.toast_add_vod_to_favorites_blocked))
        )
    }
}
