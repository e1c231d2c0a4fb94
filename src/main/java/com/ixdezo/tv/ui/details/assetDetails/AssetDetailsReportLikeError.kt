/*
 * Emits a like failure as-is through the view model's events.
 */
package com.ixdezo.tv.ui.details.assetDetails

internal suspend fun AssetDetailsViewModel.reportLikeError(error: Throwable) {
    events.emit(error)
}
