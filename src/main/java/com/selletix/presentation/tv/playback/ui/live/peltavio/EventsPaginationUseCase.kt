package com.selletix.presentation.tv.playback.ui.live.peltavio

import app.asset2.AssetPreviewMapper
import app.content.route.ContentRoute
import app.pagination.PaginationState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.content.ContentGroup
import app.content.request.ContentGroupAssetPreviewList
import app.content.request.OnboardingContentLoader
import eventmapping.EventMapper
import com.lordeLio.dto.filters.mapper.FilterMapper
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import ui.tv.peltavio.SportEventPreviews

class EventsPaginationUseCase(
    val repository: OnboardingContentLoader,
    val eventMapper: EventMapper,
    val contentGroupMapper: AssetPreviewMapper,
    val filterMapper: FilterMapper,
    val pagingRangeMapper: SportEventPreviews
) {

    /**
     * Loads the next page of a content group's events from the page index the tab's pagination
     * state holds, and moves that index on once the page arrives. The first page also names the
     * event to focus: the saved selection when the page holds it. A filter with an empty id (the
     * "all" filter) is sent as no filter. Past the tab's last page no request is made and no page is handed on.
     */
    fun getNext(
        contentGroupId: String,
        paginationState: PaginationState,
        type: ContentGroup.Type,
        pageSize: Int,
        selectedItem: SportEventBasePreview.EventsPeltaVioPreview?,
        selectedFilter: SportEventBasePreview.FilterBasePreview.FilterPreview?,
    ): Maybe<EventsPage> {
        if (!paginationState.hasNextPage) return Maybe.empty()
        val pageIndex = paginationState.pageIndex
        // Cache type NEVER, with an expiry 600000 ms (10 minutes) after now.
        val policy = CachePolicy(CachePolicy.Type.NEVER, System.currentTimeMillis() + 600000L)
        val request = ContentGroupAssetPreviewList(
            contentGroupId, null, pageIndex * pageSize, pageSize, type,
            selectedFilter?.id?.takeIf { it.isNotEmpty() }
        )
        @Suppress("UNCHECKED_CAST")
        val page = repository.loadContent(request, policy) as io.reactivex.Single<Any?>
        return Single.create<EventsPage> { emitter ->
            val disposable = page.subscribe({ result ->
                paginationState.pageIndex = pageIndex + 1
                paginationState.hasNextPage = (result as? List<*>).orEmpty().size >= pageSize
                val items = (result as? List<*>).orEmpty()
                    .filterIsInstance<SportEventBasePreview.EventsPeltaVioPreview>()
                val isFirstPage = pageIndex == 0
                val focused = selectedItem?.let { selected -> items.firstOrNull { it.id == selected.id } }
                emitter.onSuccess(
                    EventsPage(items, if (isFirstPage) ContentRoute(focused, null) else null, selectedItem, isFirstPage)
                )
            }, { error -> emitter.onError(error) })
            emitter.setCancellable { disposable.dispose() }
        }.toMaybe()
    }
}
