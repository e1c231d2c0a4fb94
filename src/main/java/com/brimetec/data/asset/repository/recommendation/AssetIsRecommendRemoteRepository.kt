/*
 * Declares a suspend remote call whose NetworkResult wraps the raw Retrofit Response.
 */
package com.brimetec.data.asset.repository.recommendation

import com.lordeLio.network.handle_api.NetworkResult
import retrofit2.Response

interface AssetIsRecommendRemoteRepository {
    suspend fun recommendAsset(assetId: String, needRecommend: Boolean): NetworkResult<Response<Any?>>
}
