package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import recycler.BaseRecyclerAdapter

/**
 * Leaves [offsetX] pixels before the first item and after the last item of an EPG list, so the
 * items at either edge can take focus away from the list's border; only items for which
 * [xOffsetFunction] answers true get the offset.
 */
class EpgItemDecoration(
    private val offsetX: Int,
    private val xOffsetFunction: (EpgBasePreview) -> Any?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val preview = (parent.adapter as? BaseRecyclerAdapter<*>)?.currentList?.getOrNull(position) as? EpgBasePreview
            ?: return
        if (xOffsetFunction(preview) != true) return
        if (position == 0) {
            outRect.left = offsetX
        }
        if (position == state.itemCount - 1) {
            outRect.right = offsetX
        }
    }
}
