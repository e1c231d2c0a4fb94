package com.ixdezo.tv.ui.details.assetDetails

import app.vast.model.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The event name follows the flag: true means added, false means removed.
 */
internal fun AssetDetailsViewModel.logRecommendBtnClick(recommend: Boolean) {
    val assetId = this.metaInfo.assetId
    this.analyticsManager.logEvent(
        AnalyticsEvent(if (recommend) "vod_dont_recommend_add" else "vod_dont_recommend_remove", Pair("asset_id", assetId))
    )
}

/** The coroutine block that logs the recommend button click on the view model's scope. */
internal fun logRecommendBtnClickTask(viewModel: AssetDetailsViewModel, recommend: Boolean): suspend CoroutineScope.() -> Unit = {
    viewModel.logRecommendBtnClick(recommend)
}
