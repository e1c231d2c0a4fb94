package com.ixdezo.tv.ui.main.grid.view_model

/**
 * Suspends for as long as the banner flow keeps emitting; each emission goes to the view model's events.
 */
private suspend fun subscribeToPromoBanners(gridViewModel: GridViewModel) {
    gridViewModel.promoBannerManager.promoBanners
        .collect { banners -> gridViewModel.mutableEvents.emit(banners) }
}
