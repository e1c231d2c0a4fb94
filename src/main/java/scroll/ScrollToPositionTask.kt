package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls [recycler] to [position] and, when [requestFocus] is set, focuses the row laid out there.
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
            recycler.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
        }
    }
}
