package recyclerutils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more rows once the list is scrolled to within [threshold] rows of its end, unless
 * [isLoading] says a load is running; one request is made per list. A new list sets
 * [shouldReset], which allows the next request, and [shouldResetScroll], which skips the scroll
 * the new list's layout reports.
 */
class ScrollPreloader(
    private val loadMore: () -> Any?,
    private val isLoading: () -> Any?,
    private val threshold: Int,
) : RecyclerView.OnScrollListener() {

    var shouldReset: Boolean = false

    var shouldResetScroll: Boolean = false

    private var requested = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (shouldReset) {
            shouldReset = false
            requested = false
        }
        if (shouldResetScroll) {
            shouldResetScroll = false
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (requested || itemCount == 0 || isLoading() == true) return
        if (lastVisible >= itemCount - 1 - threshold) {
            requested = true
            loadMore()
        }
    }
}
