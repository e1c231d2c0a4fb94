package content.group.asset

import app.content.request.ContentGroupAssetPreviewList
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import datasource.LocalDataSource
import io.reactivex.Single

/**
 * A content group's assets as previews, kept in a local cache that [cachePolicy] decides on; the
 * application component holds it as the content-group cache resource.
 */
interface ContentGroupRepository : LocalDataSource {
    fun getContentGroupAssets(request: ContentGroupAssetPreviewList, cachePolicy: CachePolicy): Single<ContentGroupAssets>
}

/** One page of a content group's assets, as previews. */
data class ContentGroupAssets(val groupId: String, val assets: List<ChannelBasePreview>)
