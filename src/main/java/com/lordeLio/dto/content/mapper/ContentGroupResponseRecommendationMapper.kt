/*
 * Builds a RecommendationContentGroup from a group response holding Vod assets. The assetId
 * becomes the uuid, name and type are copied unchanged, and each asset is converted in list order
 * through the injected VodRecommendationMapper.
 */
package com.lordeLio.dto.content.mapper

import com.lordeLio.dto.assets.Vod
import com.lordeLio.dto.content.TVContentGroupResponse
import com.ixdezo.android.domain.model.recommendation.RecommendationContentGroup
import mapper.SingleMapper

class ContentGroupResponseRecommendationMapper(
    private val vodRecommendationMapper: VodRecommendationMapper
) : SingleMapper<TVContentGroupResponse<Vod>, RecommendationContentGroup> {

    override fun mapSingle(source: TVContentGroupResponse<Vod>): RecommendationContentGroup {
        return RecommendationContentGroup(
            uuid = source.assetId,
            name = source.name,
            type = source.type,
            assets = source.getAssetList().map(vodRecommendationMapper::mapSingle)
        )
    }
}
