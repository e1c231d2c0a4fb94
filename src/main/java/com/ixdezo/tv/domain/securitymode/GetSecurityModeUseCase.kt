/*
 * Loads previews of a security-mode content group's assets. The invoke operator turns away a blank
 * id. The fetch then asks the repository for the first page (offset 0, limit 10) under a
 * time-checked cache policy, awaits the Rx result, and sends channel previews through the mapper.
 * Any failure other than cancellation is logged and becomes an empty list.
 */
package com.ixdezo.tv.domain.securitymode

import kotlin.text.isNullOrBlank as isBlankOrNull
import app.logging.Logger2
import com.ixdezo.android.data.cache.policy.CachePolicy as ExpiringCachePolicy
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.content.ContentGroup
import app.subscription4.ConfigExpirationCache
import app.content.request.ContentGroupAssetPreviewList
import content.group.asset.ContentGroupRepository
import contentgroup.ContentGroupPreviewMapper
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.CancellationException
import contentgroups.LiveContentGroupSource
import datasource.LocalDataSource

class GetSecurityModeUseCase(
    private val contentGroupRepository: ContentGroupRepository,
    private val timeProvider: ConfigExpirationCache,
    private val assetMapper: ContentGroupPreviewMapper
) {
    /**
     * As the application component builds it: its content-group cache resource is the repository,
     * and the live source's current programs complete the channel previews.
     */
    constructor(
        contentGroupResource: LocalDataSource,
        timeProvider: ConfigExpirationCache,
        liveContentGroupSource: LiveContentGroupSource
    ) : this(contentGroupResource as ContentGroupRepository, timeProvider, ContentGroupPreviewMapper(liveContentGroupSource))

    suspend operator fun invoke(groupId: String): List<ChannelBasePreview> {
        // A blank or whitespace-only id gives an empty list without a repository call.
        if (groupId.isBlankOrNull()) return emptyList()
        return fetchSecurityModeContentGroupAssets(groupId)
    }

    suspend fun fetchSecurityModeContentGroupAssets(groupId: String): List<ChannelBasePreview> {
        return try {
            // Both aliases name the same class, and the expiry is read on each call, so a changed
            // config value applies to the next fetch.
            val cachePolicy = ExpiringCachePolicy(CachePolicy.Type.TIME_CHECK, timeProvider.getExpirationMillis())
            val entity = ContentGroupAssetPreviewList(
                groupId,
                offset = 0,
                limit = 10,
                contentGroupType = ContentGroup.Type.SECURITY_MODE
            )
            val response = contentGroupRepository.getContentGroupAssets(entity, cachePolicy).await()
            // Only the first asset's type picks the branch. If it is a ChannelPreview, the whole
            // list goes to the mapper; an empty list gives null here and is returned unchanged.
            when (response.assets.firstOrNull()) {
                is ChannelBasePreview.ChannelPreview -> assetMapper.map(response.assets).await()
                else -> response.assets
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed by the
            // Throwable catch below.
            throw e
        } catch (e: Throwable) {
            Logger2.error("Failed to fetch content group assets for group ID: $groupId, ${e.message}")
            // Callers get the same empty list for a failure as for an empty group.
            emptyList()
        }
    }
}
