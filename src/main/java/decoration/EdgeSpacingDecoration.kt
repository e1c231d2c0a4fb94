package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [startSpacing] before the first item of a row, so the row starts that far in from its
 * edge; the other items keep their offsets.
 */
class EdgeSpacingDecoration(private val startSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left += startSpacing
        }
    }
}
