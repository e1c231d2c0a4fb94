package tv.grid.focus

import androidx.recyclerview.widget.RecyclerView
import app.adapters.GridRowWidgetAdapter
import app.row.IntCache
import app.tv.binding.HeroCardHolder
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState

/**
 * Moves the grid's focus to the first episode list row, column 0, so a newly chosen season opens
 * on its first episode. With no episode row the focus cache stays as it was.
 */
fun syncGridState(gridFocusPositionHolder: IntCache, gridState: GridState) {
    val index = gridState.rows.indexOfFirst { it is GridBaseRowPreview.EpisodeListRowPreview }
    if (index >= 0) {
        gridFocusPositionHolder.put(index, 0)
    }
}

object GridFocus {

    /**
     * Before an episode list is submitted: while the row still holds loading previews, the
     * focused container of the description card is scrolled back to its start.
     */
    fun updateSelection(episodesRow: EpisodeRowPreview, gridAdapter: GridRowWidgetAdapter) {
        if (episodesRow.episodeList.none { it is EpisodeGridBasePreview.EpisodeDefaultPreview }) return
        val holder = gridAdapter.rowWidget.holders.values.firstOrNull { it is HeroCardHolder } ?: return
        holder.itemView
            .findViewWithTag<RecyclerView>("focusedContainer")
            ?.layoutManager
            ?.scrollToPosition(0)
    }
}
