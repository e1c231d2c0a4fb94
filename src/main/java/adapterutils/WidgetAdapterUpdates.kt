package adapterutils

import app.adapters.GridRowWidgetAdapter
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview

/**
 * Tells the grid that the row holding episodes changed (its episode list was replaced in place),
 * so the row is bound again; nothing happens when no row of the grid holds it.
 */
fun updateWidgetAdapterDataChangesIfNeeded(episodes: EpisodeRowPreview, adapter: GridRowWidgetAdapter) {
    val index = adapter.currentList.indexOfFirst { row ->
        row is GridBaseRowPreview<*> && row.items().any { it === episodes }
    }
    if (index >= 0) {
        adapter.notifyItemChanged(index)
    }
}
