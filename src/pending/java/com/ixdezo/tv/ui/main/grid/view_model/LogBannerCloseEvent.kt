package com.ixdezo.tv.ui.main.grid.view_model

/**
 * With no content area set, catId is sent as an empty string rather than skipped.
 */
internal fun GridViewModel.logBannerCloseEvent(bannerId: String) {
    analytics.logBannerClose(
        id = bannerId,
        catId = gridData.contentArea?.uuid.orEmpty()
    )
}
