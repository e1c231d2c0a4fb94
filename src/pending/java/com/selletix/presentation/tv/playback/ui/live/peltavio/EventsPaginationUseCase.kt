package com.selletix.presentation.tv.playback.ui.live.peltavio

import app.asset2.AssetPreviewMapper
import app.content.route.ContentRoute
import app.pagination.PaginationState
import io.reactivex.rxjava3.core.Single
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.data.cache.policy.CachePolicy as CacheParams
*/
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import app.live.epg2.FunctionAdapter
*/
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.content.ContentGroup
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.util.pagination.PaginationRange
*/
import app.content.request.ContentGroupAssetPreviewList
import app.content.request.OnboardingContentLoader
import eventmapping.EventMapper
import com.lordeLio.dto.filters.mapper.FilterMapper
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import paging.PageUpdateCallback
*/
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import ui.tv.peltavio.PeltaVioStateHolder
*/
import ui.tv.peltavio.SportEventPreviews
// Piece: import only the paging members use, called by no line of the tree; waits in src/pending/java.
/*
 import app.ui.common.h_2
*/

class EventsPaginationUseCase(
    val repository: OnboardingContentLoader,
    val eventMapper: EventMapper,
    val contentGroupMapper: AssetPreviewMapper,
    val filterMapper: FilterMapper,
    val pagingRangeMapper: SportEventPreviews
) {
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

    /**
     * Loads the next page of a content group's events from the page index the tab's pagination
     * state holds, and moves that index on once the page arrives. The first page also names the
     * event to focus: the saved selection when the page holds it. A filter with an empty id (the
     * "all" filter) is sent as no filter.
     */
    fun getNext(
        contentGroupId: String,
        paginationState: PaginationState,
        type: ContentGroup.Type,
        pageSize: Int,
        selectedItem: SportEventBasePreview.EventsPeltaVioPreview?,
        selectedFilter: SportEventBasePreview.FilterBasePreview.FilterPreview?,
    ): Single<EventsPage> {
        val pageIndex = paginationState.pageIndex
        // Cache type NEVER, with an expiry 600000 ms (10 minutes) after now.
        val policy = CachePolicy(CachePolicy.Type.NEVER, System.currentTimeMillis() + 600000L)
        val request = ContentGroupAssetPreviewList(
            contentGroupId, null, pageIndex * pageSize, pageSize, type,
            selectedFilter?.id?.takeIf { it.isNotEmpty() }
        )
        @Suppress("UNCHECKED_CAST")
        val page = repository.loadContent(request, policy) as io.reactivex.Single<Any?>
        return Single.create { emitter ->
            page.subscribe({ result ->
                paginationState.pageIndex = pageIndex + 1
                val items = (result as? List<*>).orEmpty()
                    .filterIsInstance<SportEventBasePreview.EventsPeltaVioPreview>()
                val isFirstPage = pageIndex == 0
                val focused = selectedItem?.let { selected -> items.firstOrNull { it.id == selected.id } }
                emitter.onSuccess(
                    EventsPage(items, if (isFirstPage) ContentRoute(focused, null) else null, selectedItem, isFirstPage)
                )
            }, { error -> emitter.onError(error) })
        }
    }
}
