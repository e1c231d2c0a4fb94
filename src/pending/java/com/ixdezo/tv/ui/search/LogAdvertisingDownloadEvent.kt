package com.ixdezo.tv.ui.search

import app.vast.model.AnalyticsEvent

/**
 * Sends a "search_enter" analytics event carrying the raw query text.
 */
internal suspend fun SearchViewModel.logAdvertisingDownloadEvent(searchQuery: String) {
    analytics.sendEvent(
        AnalyticsEvent("search_enter", "search_query" to searchQuery)
    )
}
