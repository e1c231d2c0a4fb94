package headers

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.adapter.PeltaVioPreviewAdapter
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview
import solretix.PreviewViewHolder

/**
 * Keeps the title row of the section being shown pinned over the top of the match center's events
 * list: the title is the last title row at or above the first visible row. [headerPositions]
 * caches the title rows' positions for the current list, so it must be cleared when the list
 * changes, together with the pinned header.
 */
class MatchCenterSyncStatusListener(private val adapterProvider: () -> PeltaVioPreviewAdapter) :
    RecyclerView.ItemDecoration() {

    val headerPositions: MutableList<Int> = mutableListOf()

    var currentHeader: TitleEventPreview? = null

    var currentHeaderPosition: Int = -1

    var headerViewHolder: PreviewViewHolder? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) return
        val adapter = adapterProvider()
        val items = adapter.currentList
        if (headerPositions.isEmpty()) {
            items.forEachIndexed { index, item -> if (item is TitleEventPreview) headerPositions.add(index) }
        }
        val position = headerPositions.lastOrNull { it <= firstVisible } ?: return
        val header = items.getOrNull(position) as? TitleEventPreview ?: return
        if (header != currentHeader || headerViewHolder == null) {
            val holder = headerViewHolder
                ?.takeIf { it.itemViewType == adapter.getItemViewType(position) }
                ?: adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            measure(parent, holder.itemView)
            headerViewHolder = holder
            currentHeader = header
            currentHeaderPosition = position
        }
        val view = headerViewHolder?.itemView ?: return
        c.save()
        c.translate(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
        view.draw(c)
        c.restore()
    }

    private fun measure(parent: ViewGroup, view: View) {
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
