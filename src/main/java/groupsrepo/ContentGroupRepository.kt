package groupsrepo

import assetdao.AssetsLocalSource
import com.ixdezo.android.domain.model.recommendation.RecommendationContentGroup
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.lordeLio.dto.assets.Vod
import io.reactivex.Single
import tv.oneplusone.core.model.filter.Sorting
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

    /**
     * The [page]th page of the group's assets with [quickFilter] and [sorting] applied (each
     * optional), sorted in [order]. The request is the same for every group [type].
     */
    fun getContentGroupAssets(
        contentGroupId: String,
        quickFilter: QuickFilter.Predefined?,
        sorting: Sorting?,
        order: String,
        page: Int,
        @Suppress("UNUSED_PARAMETER") type: ContentGroup.Type
    ): Single<List<Vod>> =
        contentApi.requestFilteredContentGroup(
            contentGroupId, quickFilter?.id, sorting?.id, order, page * FILTERED_PAGE_SIZE, FILTERED_PAGE_SIZE
        )

    private companion object {
        // A show-more page: the grid adds 20 items at a time.
        const val FILTERED_PAGE_SIZE = 20
    }
}
