package com.brimetec.data.asset.use_case.recommendation

import com.lordeLio.network.handle_api.NetworkResult
import com.brimetec.data.asset.repository.recommendation.AssetIsRecommendRemoteRepository

class AssetDetailsRecommendUseCase(
    private val assetIsRecommendRemoteRepository: AssetIsRecommendRemoteRepository
) {

    /**
     * Despite the name, the new state comes from needRecommend, not from flipping the current one.
     */
    suspend fun toggleRecommendAssetById(assetId: String, needRecommend: Boolean)
            : NetworkResult<Boolean> =
        when (val apiResponse = assetIsRecommendRemoteRepository.recommendAsset(assetId, needRecommend)) {
            is NetworkResult.Success -> NetworkResult.Success(apiResponse.data.raw().isSuccessful)
            is NetworkResult.Error -> NetworkResult.Error(apiResponse.failure)
            is NetworkResult.Exception -> NetworkResult.Exception(apiResponse.e)
        }
}
