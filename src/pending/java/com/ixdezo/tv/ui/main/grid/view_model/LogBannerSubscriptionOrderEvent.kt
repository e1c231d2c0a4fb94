package com.ixdezo.tv.ui.main.grid.view_model

/**
 * A missing content area gives an empty catId; the event is still logged.
 */
internal fun GridViewModel.logBannerSubscriptionOrderEvent(bannerId: String) {
    analytics.logBannerConnectPackage(
        id = bannerId,
        catId = gridData.contentArea?.uuid.orEmpty()
    )
}
