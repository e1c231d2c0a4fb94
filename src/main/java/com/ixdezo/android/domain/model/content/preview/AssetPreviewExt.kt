/*
 * Bridges search and preview models. One function maps a search result type to a preview content
 * type, and another builds a search history entity from preview fields.
 */
package com.ixdezo.android.domain.model.content.preview

import com.ixdezo.android.domain.model.search.SearchHistoryEntity
import com.ixdezo.android.domain.model.search.SearchResult

fun SearchResult.Type.convertToContentType(): AssetPreview.ContentType {
    return when (this) {
        SearchResult.Type.MOVIES_AND_SERIES -> AssetPreview.ContentType.VOD
        SearchResult.Type.TV_CHANNEL -> AssetPreview.ContentType.LIVE_CHANNEL
        SearchResult.Type.CREW -> AssetPreview.ContentType.CAST_AND_CREW
        else -> AssetPreview.ContentType.NONE
    }
}

fun mapFromPreview(
    id: String,
    title: String,
    provider: String,
    image: String,
    userId: String,
    purchaseState: AssetPreview.PurchaseState
): SearchHistoryEntity {
    // Only AVAILABLE counts as purchased, so BLOCKED and UNKNOWN both store false.
    val isAvailable = purchaseState == AssetPreview.PurchaseState.AVAILABLE

    // The stored type is always MOVIES_AND_SERIES, whatever kind of content was previewed.
    return SearchHistoryEntity(
        uuid = id,
        userId = userId,
        name = title,
        purchased = isAvailable,
        type = "MOVIES_AND_SERIES",
        provider = provider,
        imageUrl = image
    )
}
