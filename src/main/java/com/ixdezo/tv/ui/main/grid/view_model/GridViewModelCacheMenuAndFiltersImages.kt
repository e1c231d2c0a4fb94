/*
 * Queues the background image of each filter-preview menu item for caching; a null filters preview
 * queues an empty list.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import kotlinx.coroutines.CoroutineScope
import grid.preview.ContentGroupsState

internal suspend fun CoroutineScope.cacheMenuAndFilterImages(
    viewModel: GridViewModel,
    uiState: ContentGroupsState
) {
    viewModel.deviceEnvironment.enqueueImageCaching(
        ArrayList(uiState.filtersPreview?.menuItems.orEmpty().map { it.menuItemInfo.bgImage })
    )
}
