package focus

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted by the security-mode grid on a downward move: focuses the next item of the same span
 * group, when there is one and it is laid out.
 */
class FocusDownRunnable(
    private val position: Int,
    private val spanCount: Int,
    private val recyclerView: RecyclerView,
    private val direction: Int
) : Runnable {
    override fun run() {
        val next = position + 1
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (spanCount > 0 && next % spanCount != 0 && next < itemCount) {
            recyclerView.findViewHolderForAdapterPosition(next)?.itemView?.requestFocus()
        }
    }
}
