package focus

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Whether [view] sits in the last child [recyclerView] has laid out. */
fun isLastChildView(recyclerView: RecyclerView, view: View): Boolean {
    val itemView = recyclerView.findContainingItemView(view) ?: return false
    return recyclerView.childCount > 0 && recyclerView.getChildAt(recyclerView.childCount - 1) === itemView
}
