package com.ixdezo.android.domain.model.content

/**
 * Key derived from the request; sorted and match-center keys embed a null sorting or filter as
 * "null", e.g. "g1_null_null". A filter result with no selected filters makes reduceRight throw.
 */
val PagingParamsRequest.id: String
    get() = when (this) {
        is PagingParamsRequest.ChannelContentGroup -> groupId
        is PagingParamsRequest.EventContentGroup -> groupId
        is PagingParamsRequest.ContentGroup -> contentGroupId
        is PagingParamsRequest.PeltaVioContentGroup -> "${groupId}_${sorting?.id}"
        is PagingParamsRequest.SortedContentGroup -> "${contentGroupId}_${sorting?.id}_${quickFilter?.id}"
        is PagingParamsRequest.FilterResult -> selectedFilters.map { it.id }.reduceRight { s, acc ->
            "${s}_$acc"
        }
    }
