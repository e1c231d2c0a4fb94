/*
 * Emits a dislike failure as-is through the view model's events.
 */
package com.ixdezo.tv.ui.details.assetDetails

internal suspend fun AssetDetailsViewModel.reportDislikeError(error: Throwable) {
    events.emit(error)
}
