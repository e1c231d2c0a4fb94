package interactor

import com.brimetec.data.repository.SubscriptionContentAreaRepository
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase
import groupcache.ContentGroupsCache
import groupcache.ContentGroupsStorage
import io.reactivex.Single
import paging.ContentGroupsPagingSource

/**
 * Loads the content groups of a content area and keeps them, so that a row's group can be found
 * again by its id. [assetUseCase] is the store that its callers write the groups' assets to.
 */
class GetContentGroupsInteractor(
    private val contentAreaRepository: SubscriptionContentAreaRepository,
    val assetUseCase: AssetUseCase
) {
    val cache = ContentGroupsCache(ContentGroupsStorage())

    /** Pages the kept groups' rows past their first page; the online TV view model sets it. */
    lateinit var channelsRepository: GroupChannelsRepository

    /** Paging state of the groups kept in [cache]. */
    val pagingSource = ContentGroupsPagingSource(cache.storage)

    /** The area's groups from the server; they replace the groups kept before. */
    fun getContentGroups(areaId: String): Single<List<ContentGroup>> =
        contentAreaRepository.getContentAreaGroups(areaId)
            .doOnSuccess { groups ->
                synchronized(cache.storage) {
                    cache.storage.items.clear()
                    cache.storage.items.addAll(groups)
                    pagingSource.onPageLoaded(groups.size)
                }
            }

    /** A loaded group with this uuid; fails with NoSuchElementException when none is kept. */
    fun findContentGroup(contentGroupId: String): Single<ContentGroup> = Single.fromCallable {
        synchronized(cache.storage) {
            cache.storage.items.firstOrNull { it.uuid == contentGroupId }
        } ?: throw NoSuchElementException(contentGroupId)
    }
}
