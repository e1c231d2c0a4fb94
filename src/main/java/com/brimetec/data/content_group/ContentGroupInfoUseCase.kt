/*
 * Loads a content group's assets from ContentGroupRepository and reduces the response to a
 * ContentGroupAsset. The asset holds the given id, the response name and the response type
 * converted by ContentGroupInfoMapper. The type string picks which repository call runs, and both
 * results go through builders that fill the same three fields.
 */
package com.brimetec.data.content_group

import com.lordeLio.dto.content.mapper.ContentGroupInfoMapper
import com.ixdezo.android.domain.model.recommendation.RecommendationContentGroup
import dh0.ContentGroupAsset
import jh0.ContentGroupRepository
import io.reactivex.Single as ResultSingle

class ContentGroupInfoUseCase(
    private val contentGroupRepository: ContentGroupRepository,
    private val contentGroupResponseMapper: ContentGroupInfoMapper
) {
    fun getContentGroupAssetsByContentGroupId(
        conteGroupId: String, contentGroupType: String
    ): ResultSingle<ContentGroupAsset> {
        // Only the exact, case-sensitive string "EVENT" selects the TV call; any other value,
        // including an empty one, uses the group call. Both calls pass 0 for their two numeric
        // arguments.
        return if (contentGroupType == "EVENT") contentGroupRepository.getNewAssetsByContentGroupTV(
            conteGroupId, 0, 0
        ).map { buildAssets(conteGroupId, this, it) }
        else contentGroupRepository.getAssetsContentGroupByGroupId(conteGroupId, 0, 0)
            .map { buildAssetsForGroup(conteGroupId, this, it) }
    }

    private fun buildAssets(
        groupId: String,
        useCase: ContentGroupInfoUseCase,
        response: RecommendationContentGroup
    ): ContentGroupAsset {
        return ContentGroupAsset(
            groupId,
            response.name,
            useCase.contentGroupResponseMapper.mapContentGroupType(response.type)
        )
    }

    private fun buildAssetsForGroup(
        groupId: String,
        useCase: ContentGroupInfoUseCase,
        response: RecommendationContentGroup
    ): ContentGroupAsset {
        return ContentGroupAsset(
            groupId,
            response.name,
            useCase.contentGroupResponseMapper.mapContentGroupType(response.type)
        )
    }
}
