package com.ixdezo.tv.ui.details.assetDetails

import events.FavoriteAddedEvent
import events.FavoriteRemovedEvent

/**
 * Sends the event that matches the new favourite state.
 */
internal suspend fun AssetDetailsViewModel.sendFavoriteEvent(isFavorite: Boolean) {
    events.emit(if (isFavorite) FavoriteAddedEvent else FavoriteRemovedEvent)
}
