// Stands in for the missing ContentApi contract (content areas, content groups, their assets and channel pages), written from the brimetec WildfireNetworkService that implements it.
package remote

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPage
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPageRequest
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.ContentGroupRepositoryResponse
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.recommendation.RecommendationContentGroup
import com.lordeLio.dto.assets.Vod
import io.reactivex.Single

interface ContentApi {
    fun getAssetsContentGroupByGroupId(contentGroupId: String, offset: Int, limit: Int): Single<RecommendationContentGroup>

    fun getNewAssetsByContentGroupTV(contentGroupId: String, offset: Int, limit: Int): Single<RecommendationContentGroup>

    fun getChannelsPage(request: BidirectionalChannelsPageRequest): Single<BidirectionalChannelsPage>

    fun getCompilationsForContentGroup(contentGroupId: String): Single<List<QuickFilter>>

    fun requestAssetsByContentGroup(contentGroupId: String, offset: Int, limit: Int): Single<List<Asset>>

    fun requestContentArea(contentAreaId: String, providerName: String?): Single<ContentArea>

    fun requestContentGroup(contentGroupId: String, offset: Int, limit: Int): Single<ContentGroup>

    fun requestContentGroups(contentAreaId: String, groupsLimit: Int, includeRestricted: Boolean): Single<List<ContentGroup>>

    fun requestContentGroupsList(contentAreaId: String, offset: Int, limit: Int): Single<ContentGroupRepositoryResponse>

    fun requestEvent(assetId: String): Single<Asset>

    /** A page of the group's assets with the quick filter and the sorting applied (each optional). */
    fun requestFilteredContentGroup(
        contentGroupId: String,
        quickFilterId: String?,
        sortingId: String?,
        sortOrder: String?,
        offset: Int,
        limit: Int
    ): Single<List<Vod>>
}
