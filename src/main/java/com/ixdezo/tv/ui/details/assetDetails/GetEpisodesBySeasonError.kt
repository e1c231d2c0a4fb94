/*
 * Emits a season episode-loading failure on the view model's events flow.
 */
package com.ixdezo.tv.ui.details.assetDetails

internal suspend fun AssetDetailsViewModel.getEpisodesBySeasonError(error: Throwable) {
    this.events.emit(error)
}
