package jh0

import com.ixdezo.android.domain.model.recommendation.RecommendationContentGroup
import io.reactivex.Single

/**
 * A content group's assets as the server pages them, from the group endpoint or from the TV
 * (event) endpoint.
 */
interface ContentGroupRepository {
    fun getAssetsContentGroupByGroupId(
        contentGroupId: String,
        offset: Int,
        limit: Int
    ): Single<RecommendationContentGroup>

    fun getNewAssetsByContentGroupTV(
        contentGroupId: String,
        offset: Int,
        limit: Int
    ): Single<RecommendationContentGroup>
}
