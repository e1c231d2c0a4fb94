/*
 * Emits a more-episodes fetch failure on the view model's events.
 */
package com.ixdezo.tv.ui.details.assetDetails

internal suspend fun AssetDetailsViewModel.fetchMoreEpisodesError(error: Throwable) {
    this.events.emit(error)
}
