package com.ixdezo.tv.ui.details.assetDetails

import app.vast.model.AnalyticsEvent

/**
 * Logs that the asset's purchase result dialog was closed without starting playback.
 */
internal fun AssetDetailsGridFragment.trackPurchasedNotViewedBehaviour() {
    viewModel.analyticsManager.logEvent(
        AnalyticsEvent("purchased_not_viewed", Pair("asset_id", viewModel.assetId))
    )
}
