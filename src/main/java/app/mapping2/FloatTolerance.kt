package app.mapping2

import androidx.leanback.widget.ViewHolderTask
import androidx.recyclerview.widget.RecyclerView

/** The task a grid runs on the holder it selects (kind 4: the side menu's entry): the holder's view takes the focus. */
class FloatTolerance(@JvmField val kind: Int) : ViewHolderTask {
    override fun run(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.requestFocus()
    }
}
