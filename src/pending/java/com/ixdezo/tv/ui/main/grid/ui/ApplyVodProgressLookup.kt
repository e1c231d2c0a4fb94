/*
 * Looks up the grid's nested adapter for one widget id, typed as ContentGroupAdapter.
 */
package com.ixdezo.tv.ui.main.grid.ui

import app.adapters.ContentGroupAdapter

internal class ApplyVodProgressLookup(
    private val fragment: AbstractHomeGridFragment<*>,
    private val widgetId: String,
) {
    suspend operator fun invoke(): ContentGroupAdapter? {
        // The result is null when no adapter has that id or the adapter has another type.
        return fragment.gridAdapter
            .nestedAdapters()
            .byWidgetId[widgetId] as? ContentGroupAdapter
    }
}
