/*
 * Reports a banner's package-connect order to the analytics logger, with the current content
 * area's uuid as page location, or an empty string if none.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import analytics2.AnalyticsLogger

internal fun GridViewModel.logBannerSubscriptionOrderEvent(bannerId: String) {
    (analyticsManager as AnalyticsLogger).logBannerConnectPackage(
        orderId = bannerId,
        currentPageLocation = gridData.contentArea?.uuid.orEmpty()
    )
}
