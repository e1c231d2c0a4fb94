package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R

/**
 * Adds bottom padding for [RecyclerView] below the last item.
 * @param trailingCount items from the end of the list, that callback will be invoked, helpful to load more elements
 * @param addBottomPadding padding below the last item enabled or not
 * @param onLastItem callback invoked with the position of the item lying `trailingCount - 1` places before the end
 */
class BottomPaddingDecoration(
    private val trailingCount: Int = 3,
    private val addBottomPadding: Boolean = true,
    private val onLastItem: (position: Int) -> Unit
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val currentPosition = parent.getChildAdapterPosition(view)
        // Only the final adapter position gets the extra bottom inset, added to whatever offset is
        // already set.
        if (addBottomPadding && currentPosition == state.itemCount - 1) {
            outRect.bottom += parent.resources.getDimensionPixelSize(R.dimen.padding_36)
        }
        // Matches position - 1 == max(itemCount - trailingCount, 0); with 10 items and
        // trailingCount 3, position 8 triggers.
        val isLastButTwoItem = try {
            (parent.getChildAdapterPosition(view) - 1) == (state.itemCount - trailingCount).coerceAtLeast(0)
        } catch (ex: Throwable) {
            false
        }
        if (isLastButTwoItem) {
            // Can run on every layout pass for that item, so loading more must guard against
            // duplicate calls.
            onLastItem(currentPosition)
        }
    }
}
