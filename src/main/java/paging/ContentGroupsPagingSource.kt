package paging

import groupcache.ContentGroupsStorage

/**
 * Paging state of an area's content groups. The groups come in one request, so the area has a
 * next page only until that request has loaded; the grid's reload resets it to the first page.
 */
class ContentGroupsPagingSource(store: ContentGroupsStorage) {
    /** Where the loaded groups are kept: the store the grid's rows read. */
    val storage = Storage(store)

    val pager = Pager()

    /** How many groups the loaded pages hold. */
    var loadedCount = 0

    /** Called once a page of [count] groups has loaded into the store. */
    fun onPageLoaded(count: Int) {
        loadedCount = storage.store.items.size.coerceAtLeast(count)
        pager.currentPage++
    }

    class Storage(val store: ContentGroupsStorage)

    class Pager(val firstPage: Int = 0) {
        /** The page the next load asks for. */
        var currentPage = firstPage

        fun hasNextPage(): Boolean = currentPage == firstPage
    }
}
