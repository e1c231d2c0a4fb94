/*
 * Merges playback progress into one row adapter's current items and resubmits the whole list.
 * Items are matched by id against the progress map. Matching CalveVioPreview and
 * PopularCalveVioPreview items are copied with the new duration and last location, and all other
 * items stay as they are.
 */
package com.ixdezo.tv.ui.main.grid.ui

import app.adapters.ContentGroupAdapter
import app.preview5.VodRowProgressUpdate
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApplyVodProgressUpdatesBlock(
    private val state: ContentGroupAdapter,
    private val progressById: Map<String, VodRowProgressUpdate>,
) {
    suspend operator fun invoke() {
        val updatedPreviews =
            state.differ.currentList.map { item ->
                val id = item.getId()
                // Items whose id is not in the map keep their original instance.
                progressById[id]?.let { update ->
                    val duration = update.duration
                    val position = update.lastLocation
                    when (item) {
                        is CalveVioPreview -> item.copy(duration = duration, lastLocation = position)
                        is PopularCalveVioPreview -> item.copy(lastLocation = position, duration = duration)
                        else -> item
                    }
                } ?: item
            }

        // The list is built on the caller's dispatcher, and only the submission moves to the main
        // thread.
        withContext(Dispatchers.Main) {
            state.submitItems(updatedPreviews)
        }
    }
}
