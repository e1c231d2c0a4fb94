/*
 * Publishes an add-to-favorites event carrying the localized blocked-favorites toast text on the
 * view model's events.
 */
package com.ixdezo.tv.ui.details.assetDetails

import app.state3.AddToFavoritesEvent
import com.kyivstar.tv.nonmarket.R

internal class WatchlistFavoritesEmitter(
    private val viewModel: AssetDetailsViewModel,
) {

    suspend fun emit() {
        viewModel.events.emit(
            AddToFavoritesEvent(
                viewModel.resourcesProvider.getString(R.string.toast_add_vod_to_favorites_blocked)
            )
        )
    }
}
