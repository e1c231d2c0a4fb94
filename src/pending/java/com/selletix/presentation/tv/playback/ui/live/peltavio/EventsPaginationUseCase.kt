package com.selletix.presentation.tv.playback.ui.live.peltavio

// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.data.cache.policy.CachePolicy as CacheParams
*/
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import app.live.epg2.FunctionAdapter
*/
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.util.pagination.PaginationRange
*/
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import paging.PageUpdateCallback
*/
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import ui.tv.peltavio.PeltaVioStateHolder
*/
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import app.ui.common.h_2
*/
// Piece: downloadNextPage, downloadPreviousPage and buildPagedFlow, called by no line of the tree; waits in src/pending/java.
/*
    // Load next page
    fun downloadNextPage(
        eventPagingHolder: PeltaVioStateHolder,
        contentGroupId: String,
        selectedFilter: SportEventBasePreview.FilterBasePreview.FilterPreview?
    ): h_2 {
        val manager = eventPagingHolder.getPagingManager(contentGroupId)
        // The page handed to the update callback is one past nextPage, e.g. nextPage 3 gives 4.
        val start = manager.nextPage + 1

        return buildPagedFlow(contentGroupId, manager::hasNextPage, manager::getNextPaginationRange, manager::updateManager, start, selectedFilter)
    }

    // Load previous page
    fun downloadPreviousPage(
        eventPagingHolder: PeltaVioStateHolder,
        contentGroupId: String,
        selectedFilter: SportEventBasePreview.FilterBasePreview.FilterPreview?
    ): h_2 {
        val manager = eventPagingHolder.getPagingManager(contentGroupId)
        // The page handed to the update callback is one before prevPage, e.g. prevPage 2 gives 1.
        val start = manager.prevPage - 1

        return buildPagedFlow(contentGroupId, manager::hasPrevPage, manager::getPrevPaginationRange, manager::updateManager, start, selectedFilter)
    }

    // Build Page Flow
    fun buildPagedFlow(
        filterId: String,
        hasPage: () -> Boolean,
        paginationRange: () -> PaginationRange,
        updateManager: (Int, Int) -> Unit,
        nextPage: Int,
        selectedFilter: SportEventBasePreview.FilterBasePreview.FilterPreview?
    ): h_2 {
        // Without a further page in that direction, no request is made and a fixed result is
        // returned.
        return if (hasPage()) {
            val requestRange = paginationRange()
            // Cache type NEVER, with an expiry 600000 ms (10 minutes) after now.
            val policy = CacheParams(CachePolicy.Type.NEVER, System.currentTimeMillis() + 600000L)
            val limit = requestRange.limit
            val offset = requestRange.offset
            // A missing or empty filter value is sent as null. contentGroupId arrives here as
            // filterId.
            val searchParams = ContentGroupAssetPreviewList(filterId, null, offset, limit, ContentGroup.Type.EVENT, selectedFilter?.value?.takeIf { it.isNotEmpty() })
            val single = repository.loadContent(searchParams, policy)
            // The load is wrapped with a PageUpdateCallback that holds the computed page and the
            // manager's updateManager.
            gj0.c_2(ij0.c_2(single, FunctionAdapter(22, PageUpdateCallback(nextPage, updateManager)), 2), 0)
        } else {
            gj0.f_2.M
        }
    }
*/
