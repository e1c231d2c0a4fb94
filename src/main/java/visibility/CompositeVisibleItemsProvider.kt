package visibility

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which adapter positions a screen's list shows, over the layout manager the screen attaches
 * (the grid screens' visiblePositions read it). Until a layout manager is attached, and when no
 * child is visible, both ends are RecyclerView.NO_POSITION.
 */
class CompositeVisibleItemsProvider {

    private var layoutManager: RecyclerView.LayoutManager? = null

    fun attach(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    fun findFirstVisibleItemPosition(): Int {
        val manager = layoutManager ?: return RecyclerView.NO_POSITION
        if (manager is LinearLayoutManager) return manager.findFirstVisibleItemPosition()
        var first = RecyclerView.NO_POSITION
        for (index in 0 until manager.childCount) {
            val position = visiblePositionAt(manager, index)
            if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                first = position
            }
        }
        return first
    }

    fun findLastVisibleItemPosition(): Int {
        val manager = layoutManager ?: return RecyclerView.NO_POSITION
        if (manager is LinearLayoutManager) return manager.findLastVisibleItemPosition()
        var last = RecyclerView.NO_POSITION
        for (index in 0 until manager.childCount) {
            val position = visiblePositionAt(manager, index)
            if (position > last) last = position
        }
        return last
    }

    // A child counts once any part of it is inside the list's bounds, as in LinearLayoutManager.
    private fun visiblePositionAt(manager: RecyclerView.LayoutManager, index: Int): Int {
        val child = manager.getChildAt(index) ?: return RecyclerView.NO_POSITION
        if (!manager.isViewPartiallyVisible(child, false, true)) return RecyclerView.NO_POSITION
        return manager.getPosition(child)
    }
}
