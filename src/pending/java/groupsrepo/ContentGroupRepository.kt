package groupsrepo

import assetdao.AssetsLocalSource
import com.ixdezo.android.domain.model.recommendation.RecommendationContentGroup
import io.reactivex.Single
import remote.ContentApi

/**
 * A content group's assets as the server pages them: the application component builds it over the
 * local asset source and the content API, and the content-group data source reads it.
 */
class ContentGroupRepository(
    val assetsLocalSource: AssetsLocalSource,
    val contentApi: ContentApi
) : jh0.ContentGroupRepository {

    override fun getAssetsContentGroupByGroupId(
        contentGroupId: String,
        offset: Int,
        limit: Int
    ): Single<RecommendationContentGroup> =
        contentApi.getAssetsContentGroupByGroupId(contentGroupId, offset, limit)

    override fun getNewAssetsByContentGroupTV(
        contentGroupId: String,
        offset: Int,
        limit: Int
    ): Single<RecommendationContentGroup> =
        contentApi.getNewAssetsByContentGroupTV(contentGroupId, offset, limit)
}
