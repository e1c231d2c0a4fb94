package com.brimetec.data.network.wildfire

import app.remote.ContentApi
import app.serial.ApiResponse as ApiResponse2

internal suspend fun requestRecommendAsset(
    wildfireService: ContentApi,
    needRecommend: Boolean,
    assetId: String
): ApiResponse2<Any?> {
    // needRecommend chooses the endpoint: true recommends the asset, false marks it not
    // recommended.
    return if (needRecommend) {
        wildfireService.recommendAsset(assetId)
    } else {
        wildfireService.markNotRecommended(assetId)
    }
}
