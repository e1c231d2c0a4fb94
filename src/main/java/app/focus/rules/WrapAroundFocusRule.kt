/*
 * Allows a drop only for a leftward move whose wrapped source position, plus the direction's sign,
 * equals -1.
 */
package app.focus.rules

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import direction.toOrientationDirection
import app.recycler.focus.FocusAwareRecyclerView

class WrapAroundFocusRule(private val cycleSize: Int) : DropValidator {

    var offset = 0

    override fun canDrop(
        targetView: View?,
        focusedView: View?,
        parent: FocusAwareRecyclerView,
        direction: Int
    ): Boolean {
        if (targetView == null) return false
        // Falls back to NO_POSITION when the focused child cannot be resolved
        val sourceIndex = runCatching { parent.getChildAdapterPosition(focusedView!!) }.getOrDefault(RecyclerView.NO_POSITION)
        // Kotlin % keeps the dividend's sign, and cycleSize 0 throws ArithmeticException. For
        // example, position 4, offset 0 and cycleSize 5 give 0, so sign() must return -1.
        return (sourceIndex + offset + 1) % cycleSize + (direction.toOrientationDirection()?.sign() ?: 0) == -1
                && direction == View.FOCUS_LEFT
    }
}
