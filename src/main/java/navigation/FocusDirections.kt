package navigation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** True for a left or right focus move. */
fun isHorizontal(direction: Int): Boolean = direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT

/** True for an up or down focus move. */
fun isVertical(direction: Int): Boolean = direction == View.FOCUS_UP || direction == View.FOCUS_DOWN

/**
 * The adapter position one step from [position] in [direction]: right and down go forward, left
 * and up go back. Returns [RecyclerView.NO_POSITION] when the step leaves the adapter.
 */
fun RecyclerView.nextPosition(direction: Int, position: Int): Int {
    val next = when (direction) {
        View.FOCUS_RIGHT, View.FOCUS_DOWN, View.FOCUS_FORWARD -> position + 1
        View.FOCUS_LEFT, View.FOCUS_UP, View.FOCUS_BACKWARD -> position - 1
        else -> position
    }
    val count = adapter?.itemCount ?: 0
    return if (next in 0 until count) next else RecyclerView.NO_POSITION
}

/** Adapter position of the focused child, or [RecyclerView.NO_POSITION] when none has focus. */
fun RecyclerView.currentPosition(): Int =
    focusedChild?.let { getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
