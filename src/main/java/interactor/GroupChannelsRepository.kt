package interactor

import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import gridloader.GridDataLoader
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Pages the rows of the kept content groups past their first page: the online TV rows ask it for
 * more channels as focus nears a row's loaded end. Each group's next page starts where the pages
 * loaded so far end, and is read through the grid's [loader] as the first page was.
 */
class GroupChannelsRepository(private val loader: GridDataLoader) {

    val pagingCache = GroupPagingCache()

    /**
     * The next page of each group, keyed by the group, mapped as security-mode previews unless
     * [isSecurityModeDisabled]; a group's paginator counts what arrived.
     */
    fun loadChannels(groups: List<ContentGroup>, isSecurityModeDisabled: Boolean): Single<Map<ContentGroup, List<WidgetPreview>>> =
        Observable.fromIterable(groups)
            .concatMapSingle { group ->
                val paginator = pagingCache.entries[group]?.paginator
                val offset = paginator?.pageInfo()?.loadedCount ?: group.assets.size
                loader.loadGroupPage(group, offset, PAGE_LIMIT, isSecurityModeDisabled)
                    .doOnSuccess { page -> paginator?.onPageLoaded(page.size, PAGE_LIMIT) }
                    .doOnError { paginator?.onPageFailed() }
                    .map { page -> group to page }
            }
            .toList()
            .map { pages -> pages.toMap(LinkedHashMap()) }

    private companion object {
        // The size of a group's first page (GridDataLoader's row page).
        const val PAGE_LIMIT = 10
    }
}

/** The paging state of each group whose row has been paged, keyed by the group. */
class GroupPagingCache {
    val entries: MutableMap<ContentGroup, GroupPagingController> = java.util.concurrent.ConcurrentHashMap()

    /** Starts the group's paging state from its first page, which holds the group's assets. */
    fun addGroup(group: ContentGroup) {
        entries.getOrPut(group) { GroupPagingController(GroupPaginator(group.assets.size)) }
    }
}

/** A row's paging: the focus position last checked and the row's paginator. */
class GroupPagingController(val paginator: GroupPaginator) {
    @Volatile
    var lastPosition: Int = -1
}

/** Counts a row's loaded items and lets one page load at a time until a page comes back short. */
class GroupPaginator(loadedCount: Int) {

    data class PageInfo(val loadedCount: Int, val isLoading: Boolean, val hasNext: Boolean)

    private var info = PageInfo(loadedCount, false, true)

    @Synchronized
    fun pageInfo(): PageInfo = info

    /** Marks the next page as loading; false when a page is loading already or none is left. */
    @Synchronized
    fun loadNext(): Boolean {
        if (info.isLoading || !info.hasNext) return false
        info = info.copy(isLoading = true)
        return true
    }

    @Synchronized
    fun onPageLoaded(count: Int, limit: Int) {
        info = PageInfo(info.loadedCount + count, false, count >= limit)
    }

    @Synchronized
    fun onPageFailed() {
        info = info.copy(isLoading = false)
    }
}
