package com.ixdezo.tv.ui.details.assetDetails

import playevents.FavoriteAddedEvent
import playevents.FavoriteRemovedEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the event that matches the new favourite state.
 */
internal suspend fun AssetDetailsViewModel.sendFavoriteEvent(isFavorite: Boolean) {
    events.emit(if (isFavorite) FavoriteAddedEvent else FavoriteRemovedEvent)
}

/** The coroutine block that sends the favourite event on the view model's scope. */
internal fun sendFavoriteEventTask(viewModel: AssetDetailsViewModel, isFavorite: Boolean): suspend CoroutineScope.() -> Unit = {
    viewModel.sendFavoriteEvent(isFavorite)
}
