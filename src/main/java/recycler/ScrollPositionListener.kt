package recycler

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.tvplatform.ViewUtils

/** On each scroll of the list, hands the callback the adapter's item at the focused row (null when there is none). */
class ScrollPositionListener(private val list: RecyclerView, private val onItem: (Any?) -> Any?) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onItem((list.adapter as? ListAdapter<*, *>)?.currentList?.getOrNull(ViewUtils.getFocusedChildPosition(list)))
    }
}
