package listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards the events list's scrolling to its decorations, so the pinned section title is drawn
 * again for the rows the list has moved to.
 */
class EventForwardListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.invalidateItemDecorations()
    }
}
