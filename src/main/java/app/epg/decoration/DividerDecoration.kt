/*
 * On every draw pass, reads the adapter's current list and paints a strip of padding_1 height just
 * above each visible header row.
 */
package app.epg.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import recycler.BaseRecyclerAdapter

/**
 * Draws a thin line above each content group's header row in the channel list, except above the
 * first row, so the groups stand apart.
 */
class DividerDecoration : RecyclerView.ItemDecoration() {

    /**
     * One paint is reused across draws, and its colour is set again on each pass.
     */
    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only a BaseRecyclerAdapter exposes its list; with any other adapter nothing is drawn.
        val items = (parent.adapter as? BaseRecyclerAdapter<*>)?.currentList ?: return
        val height = parent.resources.getDimensionPixelSize(R.dimen.padding_1)
        paint.color = ContextCompat.getColor(parent.context, R.color.gray_500)
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // Skips the first item and any view without an adapter position (NO_POSITION is -1),
            // such as a row being removed.
            if (position <= 0) continue
            if (items.getOrNull(position) !is EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview) continue
            val top = child.top.toFloat() - height
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + height, paint)
        }
    }
}
