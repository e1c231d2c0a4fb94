package com.ixdezo.android.domain.model.content

import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.android.domain.model.filter.QuickFilter
import tv.oneplusone.core.model.filter.Sorting

/**
 * Each subtype names one paging source, so a when over it must cover all six cases.
 */
sealed class PagingParamsRequest {
    data class ChannelContentGroup(val groupId: String) : PagingParamsRequest()
    data class EventContentGroup(val groupId: String) : PagingParamsRequest()
    data class PeltaVioContentGroup(val groupId: String, val sorting: Sorting? = null) : PagingParamsRequest()
    data class ContentGroup(val contentGroupId: String) : PagingParamsRequest()
    /**
     * A null quickFilter or sorting means that criterion is not applied.
     */
    data class FilterResult(
        val selectedFilters: List<FilterVariant>,
        val quickFilter: QuickFilter.Predefined? = null,
        val sorting: Sorting? = null
    ) : PagingParamsRequest()

    data class SortedContentGroup(
        val contentGroupId: String, val sorting: Sorting?, val quickFilter: QuickFilter.Predefined?
    ) : PagingParamsRequest()
}

/**
 * Key derived from the request; sorted and match-center keys embed a null sorting or filter as
 * "null", e.g. "g1_null_null". A filter result key joins its selected filter ids, then its quick filter and sorting.
 */
val PagingParamsRequest.id: String
    get() = when (this) {
        is PagingParamsRequest.ChannelContentGroup -> groupId
        is PagingParamsRequest.EventContentGroup -> groupId
        is PagingParamsRequest.ContentGroup -> contentGroupId
        is PagingParamsRequest.PeltaVioContentGroup -> "${groupId}_${sorting?.id}"
        is PagingParamsRequest.SortedContentGroup -> "${contentGroupId}_${sorting?.id}_${quickFilter?.id}"
        is PagingParamsRequest.FilterResult -> "${selectedFilters.map { it.id }.joinToString("_")}_${quickFilter?.id}_${sorting?.id}"
    }
