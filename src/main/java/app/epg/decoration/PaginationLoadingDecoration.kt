package app.epg.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import recycler.BaseRecyclerAdapter

/**
 * The channel list's row layout while pages load: every rule in [spacings] adds its offsets to
 * each row, and the loading rows that stand for a page still coming are drawn at [loadingAlpha].
 */
class PaginationLoadingDecoration(
    private val spacings: List<RecyclerView.ItemDecoration>,
    private val loadingAlpha: Float
) : RecyclerView.ItemDecoration() {

    private val rect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        for (spacing in spacings) {
            rect.setEmpty()
            spacing.getItemOffsets(rect, view, parent, state)
            outRect.left += rect.left
            outRect.top += rect.top
            outRect.right += rect.right
            outRect.bottom += rect.bottom
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val items = (parent.adapter as? BaseRecyclerAdapter<*>)?.currentList ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            val loading = items.getOrNull(position) is EpgBasePreview.ChannelBasePreview.LoadingPreview
            child.alpha = if (loading) loadingAlpha else 1f
        }
    }
}
