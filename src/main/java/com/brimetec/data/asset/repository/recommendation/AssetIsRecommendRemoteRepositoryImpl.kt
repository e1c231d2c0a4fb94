/*
 * Passes each recommendation request straight to WFSession, returning its result unchanged with
 * the type inferred from that call.
 */
package com.brimetec.data.asset.repository.recommendation

import com.brimetec.data.network.wildfire.WFSession

class AssetIsRecommendRemoteRepositoryImpl(
    private val wfSession: WFSession
) : AssetIsRecommendRemoteRepository {

    override suspend fun recommendAsset(assetId: String, needRecommend: Boolean) =
        wfSession.requestRecommendAsset(assetId, needRecommend)
}
