package content.group.asset

import app.asset2.AssetPreviewMapper
import app.content.request.ContentGroupAssetPreviewList
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import io.reactivex.Single

/**
 * A content group's asset pages as previews ("cache_content_group_asset_preview"): the session asks
 * the server for the page and the preview mapper maps it as the grid maps a group's page, for the
 * requested group type. With a TIME_CHECK policy a page fetched before is reused until the policy's
 * expiration time has passed; NEVER and REFRESH always fetch. Clearing drops every kept page.
 */
class ContentGroupAssetPreviewCache(
    private val session: WFSession,
    private val previewMapper: AssetPreviewMapper,
) : ContentGroupRepository {

    private val cache = mutableMapOf<ContentGroupAssetPreviewList, Pair<Long, ContentGroupAssets>>()

    override fun getContentGroupAssets(
        request: ContentGroupAssetPreviewList,
        cachePolicy: CachePolicy
    ): Single<ContentGroupAssets> {
        if (cachePolicy.type == CachePolicy.Type.TIME_CHECK) {
            val cached = synchronized(cache) { cache[request] }
            if (cached != null && System.currentTimeMillis() < cached.first) {
                return Single.just(cached.second)
            }
        }
        return session.getAssetsContentGroupByGroupId(request.groupId, request.offset, request.limit)
            .map { response ->
                val body = response.body()
                // The group's own type as the server gives it, else the requested one.
                val responseType = ContentGroup.Type.values().firstOrNull { it.name.equals(body?.type, true) }
                    ?: request.contentGroupType
                val previews = previewMapper.mapContentGroupPreviews(
                    body?.getAssetList(),
                    body?.redirectItem,
                    request.provider,
                    request.groupId,
                    responseType,
                    request.contentGroupType,
                    false
                ).filterIsInstance<ChannelBasePreview>()
                ContentGroupAssets(request.groupId, previews)
            }
            .doOnSuccess { page ->
                synchronized(cache) {
                    cache[request] = (System.currentTimeMillis() + cachePolicy.expirationMillis) to page
                }
            }
    }

    override fun invalidateReasons(): List<*> = InvalidateReason.DEFAULT_REASONS

    override fun clear() {
        synchronized(cache) { cache.clear() }
    }
}
