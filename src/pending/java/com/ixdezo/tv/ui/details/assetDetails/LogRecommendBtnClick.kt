package com.ixdezo.tv.ui.details.assetDetails

import app.vast.model.AnalyticsEvent

/**
 * The event name follows the flag: true means added, false means removed.
 */
internal fun AssetDetailsViewModel.logRecommendBtnClick(recommend: Boolean) {
    val assetId = this.metaInfo.assetId
    this.analyticsLogger.sendEvent(
        AnalyticsEvent(if (recommend) "vod_dont_recommend_add" else "vod_dont_recommend_remove", Pair("asset_id", assetId))
    )
}
