package focus

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Whether [view] sits in the last child [recyclerView] has laid out while the adapter's items go on past it (a row laid out ahead, not yet scrolled in). */
fun isLastChildView(recyclerView: RecyclerView, view: View): Boolean {
    val itemView = recyclerView.findContainingItemView(view) ?: return false
    return recyclerView.childCount > 0 && recyclerView.getChildAt(recyclerView.childCount - 1) === itemView &&
        recyclerView.getChildAdapterPosition(itemView) < (recyclerView.adapter?.itemCount ?: 0) - 1
}
