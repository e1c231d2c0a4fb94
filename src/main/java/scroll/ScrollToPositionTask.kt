package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls [recycler] to [position] and, when [requestFocus] is set, focuses the first row laid out from there
 * that takes focus (a list may open with rows that take none, such as a spacer or a section title).
 * Positions outside [adapter] are ignored.
 */
class ScrollToPositionTask(
    private val adapter: RecyclerView.Adapter<*>,
    private val recycler: RecyclerView,
    private val position: Int,
    private val requestFocus: Boolean
) : Runnable {

    override fun run() {
        if (position < 0 || position >= adapter.itemCount) return
        recycler.scrollToPosition(position)
        if (requestFocus) {
            (position until adapter.itemCount).firstOrNull { recycler.findViewHolderForAdapterPosition(it)?.itemView?.requestFocus() == true }
        }
    }
}
