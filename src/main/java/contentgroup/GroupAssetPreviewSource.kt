package contentgroup

import app.asset2.AssetPreviewMapper
import app.content.request.ContentGroupAssetPreviewList
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import io.reactivex.Single

/**
 * A page of a content group's assets as grid previews: the session asks the server for the page,
 * the preview mapper turns its VODs into previews. With a TIME_CHECK policy a page fetched before
 * is reused until the policy's expiration time has passed; NEVER and REFRESH always fetch.
 */
class GroupAssetPreviewSource(
    private val session: WFSession,
    private val previewMapper: AssetPreviewMapper,
) {
    private val cache = mutableMapOf<ContentGroupAssetPreviewList, Pair<Long, AssetPreviewPage>>()

    fun getAssetPreviewList(params: ContentGroupAssetPreviewList, cachePolicy: CachePolicy): Single<AssetPreviewPage> {
        if (cachePolicy.type == CachePolicy.Type.TIME_CHECK) {
            val cached = synchronized(cache) { cache[params] }
            if (cached != null && System.currentTimeMillis() < cached.first) {
                return Single.just(cached.second)
            }
        }
        return session.getAssetsContentGroupByGroupId(params.groupId, params.offset, params.limit)
            .map { response ->
                val previews = previewMapper.mapCalveVioPreviews(
                    response.body()?.getAssetList(),
                    params.groupId,
                    params.contentGroupType
                ).filterIsInstance<CalveVioPreview>()
                AssetPreviewPage(params.groupId, previews)
            }
            .doOnSuccess { page ->
                synchronized(cache) {
                    cache[params] = (System.currentTimeMillis() + cachePolicy.expirationMillis) to page
                }
            }
    }
}

/** One page of a content group's assets, as grid previews. */
data class AssetPreviewPage(val groupId: String, val assets: List<CalveVioPreview>)
