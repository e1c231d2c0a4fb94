/*
 * Logs a vod_download analytics event that carries the current asset's id as asset_id.
 */
package com.ixdezo.tv.ui.details.assetDetails

import app.vast.model.AnalyticsEvent

internal fun AssetDetailsViewModel.logAdvertisingDownloadEvent() {
    val assetId = this.metaInfo.assetId
    this.analyticsManager.logEvent(AnalyticsEvent("vod_download", Pair("asset_id", assetId)))
}
