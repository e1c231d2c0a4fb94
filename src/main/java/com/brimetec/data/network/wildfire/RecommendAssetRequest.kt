/*
 * Sends one of two ContentApi calls for an asset: recommendAsset when needRecommend is true,
 * otherwise markNotRecommended, and returns the raw Retrofit response.
 */
package com.brimetec.data.network.wildfire

import app.remote.ContentApi
import retrofit2.Response

internal suspend fun requestRecommendAsset(
    wildfireService: ContentApi,
    needRecommend: Boolean,
    assetId: String
): Response<Any?> {
    return if (needRecommend) {
        wildfireService.recommendAsset(assetId)
    } else {
        wildfireService.markNotRecommended(assetId)
    }
}
