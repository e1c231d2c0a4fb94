/*
 * Reports a banner close to the analytics logger, with the current content area's uuid as page
 * location, or an empty string if none.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import analytics2.AnalyticsLogger

internal fun GridViewModel.logBannerCloseEvent(bannerId: String) {
    (analyticsManager as AnalyticsLogger).logBannerClose(
        orderId = bannerId,
        currentPageLocation = gridData.contentArea?.uuid.orEmpty()
    )
}
