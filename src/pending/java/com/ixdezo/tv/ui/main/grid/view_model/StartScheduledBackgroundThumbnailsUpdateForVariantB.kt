/*
 * Refreshes one item's background thumbnails every thumbnailsUpdateInterval while the scope stays
 * active, with the first refresh after one full interval.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

internal suspend fun startScheduledBackgroundThumbnailsUpdateForVariantB(
    scope: CoroutineScope,
    gridViewModel: GridViewModel,
    itemToProcess: WidgetPreview
) {
    delay(gridViewModel.thumbnailsUpdateInterval)
    // This throws if the scope was cancelled during the first wait, so no refresh runs.
    scope.ensureActive()

    while (scope.isActive) {
        gridViewModel.updateBackgroundThumbnails(itemToProcess)
        delay(gridViewModel.thumbnailsUpdateInterval)
    }
}
