/*
 * Sets left item offsets for a RecyclerView: the adapter's first item gets firstItemSpacing and
 * every other item gets innerSpacing. Subclasses may override topSpacing; the default -1 leaves
 * the top offset untouched.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SpacingDecoration(
    private val innerSpacing: Int,
    private val firstItemSpacing: Int
) : RecyclerView.ItemDecoration() {

    protected open val topSpacing: Int = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = firstItemSpacing
        } else {
            outRect.left = innerSpacing
        }
        if (topSpacing != -1) {
            outRect.top = topSpacing
        }
    }
}
