/*
 * Grid focus helpers. One records focus on the first episode-list row of a GridState. The other
 * scrolls the "focusedContainer" RecyclerView inside the hero-card holder back to its first item.
 * Each returns quietly when the row, holder, view or layout manager is missing.
 */
package tv.grid.focus

import androidx.recyclerview.widget.RecyclerView
import app.adapters.GridRowWidgetAdapter as GridAdapter
import solretix.PreviewViewHolder
import app.row.IntCache
import app.tv.binding.HeroCardHolder
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState

fun focusEpisodeListRow(
    gridAdapterFocusPositionHolder: IntCache,
    gridState: GridState,
) {
    gridState.rows
        .withIndex()
        .find {
            it.value is GridBaseRowPreview.EpisodeListRowPreview
        }
        ?.let {
            // With rows 0 and 1 of other types and row 2 an episode list, this calls put(2, 0).
            gridAdapterFocusPositionHolder.put(it.index, 0)
        }
}

fun scrollFocusedContainerToStart(
    preview: EpisodeRowPreview,
    gridAdapter: GridAdapter,
) {
    // Previews without the DEFAULT type leave the scroll position as it is.
    if (preview.previewTypes.contains(EpisodeGridBasePreview.EpisodeDefaultPreview.DEFAULT)) {
        val descriptionViewHolder =
            gridAdapter.rowWidget.holders.entries
                .find {
                    // Takes the first HeroCardHolder in the holders map's iteration order.
                    it.value is HeroCardHolder
                } ?: return
        val focusedContainer =
            (descriptionViewHolder.value as PreviewViewHolder?)
                ?.itemView
                ?.findViewWithTag<RecyclerView>("focusedContainer")
        focusedContainer?.layoutManager?.scrollToPosition(0)
    }
}
