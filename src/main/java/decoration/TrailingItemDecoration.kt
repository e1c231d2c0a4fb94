/*
 * Applies the inherited left spacing, then invokes callback with the view's adapter position when
 * position - 1 equals itemCount - 3, e.g. position 8 of 10 items. Exceptions during the check
 * count as no match.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TrailingItemDecoration(
    innerSpacing: Int,
    firstItemSpacing: Int,
    private val callback: (position: Int) -> Unit
) : SpacingDecoration(innerSpacing, firstItemSpacing) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val lastButOne = try {
            (parent.getChildAdapterPosition(view) - 1) == state.itemCount - 3
        } catch (ex: Throwable) {
            false
        }
        if (lastButOne) {
            val currentPosition: Int = parent.getChildAdapterPosition(view)
            callback.invoke(currentPosition)
        }
    }
}
