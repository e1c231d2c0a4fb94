/*
 * Builds one image URL per promotion banner with ImageUrls.buildImageUrl and queues those URLs for
 * image caching.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.presentation.ImageUrls
import kotlinx.coroutines.CoroutineScope
import grid.preview.ContentGroupsState

internal suspend fun CoroutineScope.cachePromozoneImages(
    viewModel: GridViewModel,
    promoState: ContentGroupsState
) {
    viewModel.deviceEnvironment.enqueueImageCaching(
        promoState.promotionBanner.map { ImageUrls.buildImageUrl(it.images) }
    )
}
