/*
 * Collects promo banners and hands each emission to a ContentGroupVodAllOnboardingPreviewCreator
 * built with the view model.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import callbacks.ContentGroupVodAllOnboardingPreviewCreator

private suspend fun subscribeToPromoBanners(gridViewModel: GridViewModel) {
    gridViewModel.promoBannerRepository.promoBanners
        .collect(ContentGroupVodAllOnboardingPreviewCreator(gridViewModel, 1))
}
