package com.ixdezo.tv.ui.search

import app.vast.model.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a "search_enter" analytics event carrying the raw query text.
 */
internal suspend fun SearchViewModel.logAdvertisingDownloadEvent(searchQuery: String) {
    analytics.sendEvent(
        AnalyticsEvent("search_enter", "search_query" to searchQuery)
    )
}

/** The coroutine block that logs the search query on the view model's scope. */
internal fun logAdvertisingDownloadTask(model: SearchViewModel, searchQuery: String): suspend CoroutineScope.() -> Unit = {
    model.logAdvertisingDownloadEvent(searchQuery)
}
