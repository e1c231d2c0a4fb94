package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R

/**
 * The spacing of the EPG lists, by kind: kinds 0 and 1 leave a gap before every item but the
 * first, along the list's direction (0 for the content group and day rows, 1 for the programs);
 * kind 3 leaves room after the last item, so it can scroll clear of the list's end.
 */
class EpgListSpacing(val kind: Int) : RecyclerView.ItemDecoration() {

    /** The list this spacing last laid out. */
    private var recycler: RecyclerView? = null

    /** Lays the list out again with its spacing, once what the spacing depends on has changed. */
    fun notifyChanged() {
        recycler?.invalidateItemDecorations()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        recycler = parent
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val horizontal = parent.layoutManager?.canScrollHorizontally() == true
        when (kind) {
            3 -> if (position == state.itemCount - 1) {
                val space = parent.resources.getDimensionPixelSize(R.dimen.padding_36)
                if (horizontal) outRect.right = space else outRect.bottom = space
            }
            else -> if (position > 0) {
                val gap = parent.resources.getDimensionPixelSize(R.dimen.padding_2)
                if (horizontal) outRect.left = gap else outRect.top = gap
            }
        }
    }
}
