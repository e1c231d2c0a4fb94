package com.ixdezo.tv.ui.details.assetDetails

import playevents.FavoriteAddedEvent
import playevents.FavoriteRemovedEvent

/**
 * Sends the event that matches the new favourite state.
 */
internal suspend fun AssetDetailsViewModel.sendFavoriteEvent(isFavorite: Boolean) {
    events.emit(if (isFavorite) FavoriteAddedEvent else FavoriteRemovedEvent)
}
