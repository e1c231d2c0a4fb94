/*
 * Logs a vod_full_description_asset analytics event that carries the current asset's id as
 * asset_id.
 */
package com.ixdezo.tv.ui.details.assetDetails

import app.vast.model.AnalyticsEvent

internal fun AssetDetailsViewModel.logFullDescriptionClick() {
    val assetId = this.metaInfo.assetId
    this.analyticsManager.logEvent(AnalyticsEvent("vod_full_description_asset", Pair("asset_id", assetId)))
}
