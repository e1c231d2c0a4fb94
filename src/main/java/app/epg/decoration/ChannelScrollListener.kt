package app.epg.decoration

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports when the laid-out rows reach an end of the list: [onBottomReached] when the last row
 * (within [threshold] rows of the end) is shown, [onTopReached] for the first. Each end fires once
 * and stays blocked until the list moves away from that end again; the screen also blocks both
 * ends when a load finishes.
 */
class ChannelScrollListener(
    private val onBottomReached: () -> Unit,
    private val onTopReached: () -> Unit,
    private val threshold: Int
) : RecyclerView.ItemDecoration() {

    var isUpBlocked = false

    var isDownBlocked = false

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount == 0 || parent.childCount == 0) return
        val first = parent.getChildAdapterPosition(parent.getChildAt(0))
        val last = parent.getChildAdapterPosition(parent.getChildAt(parent.childCount - 1))
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

        val atBottom = last >= itemCount - 1 - threshold
        if (!atBottom) {
            isDownBlocked = false
        } else if (!isDownBlocked) {
            isDownBlocked = true
            onBottomReached()
        }

        val atTop = first <= threshold
        if (!atTop) {
            isUpBlocked = false
        } else if (!isUpBlocked) {
            isUpBlocked = true
            onTopReached()
        }
    }
}
