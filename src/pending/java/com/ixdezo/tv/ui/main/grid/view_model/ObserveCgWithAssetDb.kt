/*
 * Applies each emission of the content-group asset observer on the main dispatcher as a cache
 * refresh, which appends only newly seen groups.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GridViewModel.`observeCgWithAssetDb`() {
        observeContentGroupAssetsUseCase(contentGroupsFlow)
            .collect { assetsByGroup ->
                withContext(Dispatchers.Main) { applyAssetsByGroup(forceRefresh = true, fromCache = true, assetsByGroup = assetsByGroup) }
            }
}
