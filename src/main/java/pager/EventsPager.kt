package pager

import com.ixdezo.tv.util.pagination.PaginationRange

/**
 * Keeps track of the pages of an event list loaded so far: the size each page came back with,
 * the lowest and highest page loaded and whether the end of the list was reached.
 */
class EventsPager(
    val initialPage: Int = 0,
    private val requestSize: Int = DEFAULT_PAGE_SIZE,
) {
    private val pageSizes = HashMap<Int, Int>()
    private var lastLoadedPage = initialPage - 1
    private var endReached = false

    /** Lowest page number loaded so far. */
    var firstLoadedPage = initialPage
        private set

    /** Page number handed to the last [onPageDownloaded]. */
    var lastUsedPageNumber = initialPage
        private set

    /** True once page 0 is loaded: there is nothing before it. */
    val isFirstPageLoaded: Boolean
        get() = pageSizes.containsKey(0)

    /** True once a page came back shorter than requested: there is nothing after it. */
    fun isLastPageLoaded(): Boolean = endReached

    /** Items the page holds; a page not loaded yet counts as a full request. */
    fun pageSize(page: Int): Int = pageSizes[page] ?: requestSize

    /** Offset and limit of the page after the highest one loaded. */
    fun nextPageRange(): PaginationRange {
        val next = lastLoadedPage + 1
        var offset = 0
        for (i in 0 until next) offset += pageSize(i)
        return PaginationRange(offset, requestSize)
    }

    /** Records that [page] came back with [itemsCount] items. */
    fun onPageDownloaded(page: Int, itemsCount: Int) {
        pageSizes[page] = itemsCount
        if (page < firstLoadedPage) firstLoadedPage = page
        if (page >= lastLoadedPage) {
            lastLoadedPage = page
            endReached = itemsCount < requestSize
        }
        lastUsedPageNumber = page
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
