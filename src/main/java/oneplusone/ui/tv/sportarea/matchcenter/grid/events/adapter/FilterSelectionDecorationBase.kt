/*
 * Highlights the focused match filter item in a RecyclerView and resets the item styled before it,
 * acting only when the focused child changes between draws. Three fields carry state across draws:
 * the last focused holder, its view, and the closure that undoes its styling. On each change the
 * stored closure first runs on the old holder, then the new holder is styled and its undo closure
 * is stored, and the new focused view is recorded last. That order matters because the undo
 * closure reads focusedView to give the old item a dimmed look once focus leaves the list.
 */
package oneplusone.ui.tv.sportarea.matchcenter.grid.events.adapter

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R
import oneplusone.ui.tv.sportarea.matchcenter.grid.holders.filters.MatchFilterItemViewHolder

abstract class FilterSelectionDecorationBase : RecyclerView.ItemDecoration() {
    private var focusedHolder: RecyclerView.ViewHolder? = null
    private var focusedView: View? = null
    private var unselectFunction: (RecyclerView.ViewHolder) -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This also returns when both are null, so a list without focus is left untouched.
        if (focusedView == parent.focusedChild) {
            return
        }
        val previousHolder = focusedHolder
        if (previousHolder != null) {
            unselectFunction(previousHolder)
        }
        if (parent.focusedChild != null) {
            val holder = parent.getChildViewHolder(parent.focusedChild)!!
            if (holder is MatchFilterItemViewHolder) {
                val binding = holder.binding
                binding.container.setBackgroundResource(R.drawable.bg_epg_cg_day_selected_state)
                // This clears the dim tint that the undo closure puts on an item when focus leaves
                // the list.
                binding.container.backgroundTintList = null
                val title = binding.title
                title.setTextColor(title.context.resources.getColor(R.color.white_2))
                val onUnselectedStateBackground: (MatchFilterItemViewHolder) -> Unit = { unselected ->
                    val unselectedBinding = unselected.binding
                    unselectedBinding.container.background = null
                    val unselectedTitle = unselectedBinding.title
                    unselectedTitle.setTextColor(unselectedTitle.resources.getColor(R.color.gray400))
                    val list = unselected.itemView.parent as RecyclerView
                    // When focus has left the list, the last focused item keeps a dimmed selected look
                    if (list.focusedChild == null) {
                        // At this point focusedView still holds the previously focused view,
                        // because it is updated only after this closure runs.
                        val view = focusedView
                        if (view != null) {
                            view.setBackgroundResource(R.drawable.bg_epg_cg_day_selected_state)
                            view.backgroundTintList = ColorStateList.valueOf(
                                view.context.resources.getColor(R.color.black_600_5)
                            )
                            val name = view.findViewById<TextView>(R.id.contentGroupName)
                            if (name != null) {
                                name.setTextColor(name.context.resources.getColor(R.color.white100))
                            }
                        }
                    }
                }
                unselectFunction = onUnselectedStateBackground as (RecyclerView.ViewHolder) -> Unit
            } else {
                unselectFunction = {}
            }
            // Other holder types are remembered too, with a no-op unselect closure.
            focusedHolder = holder
        } else {
            focusedHolder = null
            unselectFunction = {}
        }
        focusedView = parent.focusedChild
    }
}
