/*
 * Highlights the focused event row in a RecyclerView on each decoration draw and undoes the
 * highlight of the row styled before it. One ViewHolderRowSelection holds the styled holder, the
 * row index read from indexProvider, and a closure that undoes that holder's styling. Each onDraw
 * first runs the stored closure, then styles the newly focused holder according to its type and
 * stores a new selection. Sport and no-team holders swap container and border backgrounds, while
 * regular holders show only the frame at the adapter's selected index. No work is done while both
 * the focused view and the row index are unchanged.
 */
package oneplusone.ui.tv.sportarea.matchcenter.grid.events.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R
import app.events.adapter.ViewHolderRowSelection
import app.events.adapter.PeltaVioPreviewAdapter
import oneplusone.ui.tv.sportarea.matchcenter.grid.holders.events.RegularEventItemViewHolder
import oneplusone.ui.tv.sportarea.matchcenter.grid.holders.events.SportEventItemViewHolder
import oneplusone.ui.tv.sportarea.matchcenter.grid.holders.events.SportNoTeamEventItemViewHolder

/**
 * indexProvider must return a Number; comparing its value with the stored row makes a change of
 * row restyle the item even when the focused view stays the same.
 */
abstract class EventsSelectionDecorationBase(private val indexProvider: () -> Any) : RecyclerView.ItemDecoration() {
    /**
     * Null when nothing was focused at the last draw; otherwise it holds the holder last styled
     * and how to undo that styling.
     */
    private var selection: ViewHolderRowSelection? = null

    @Suppress("UNCHECKED_CAST")
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val focusedChild: View? = parent.focusedChild
        // A result that is not a Number throws ClassCastException; a Long of 3 becomes 3.
        val rowIndex = (indexProvider.invoke() as Number).toInt()
        // Example: focus stays on the same child and the row is 2 at both draws, so the method
        // returns. If the row becomes 3, the old styling is undone and then applied again. With no
        // focus and no selection, null equals null, and the null check below lets control fall
        // through.
        if (selection?.viewHolder?.itemView == focusedChild) {
            val current = selection
            if (current != null && current.row == rowIndex) {
                return
            }
        }
        val previous = selection
        if (previous != null) {
            // The old styling is undone before any new styling, so a holder focused again on a new
            // row is first reset and then restyled.
            previous.unselect(previous.viewHolder)
        }
        if (focusedChild != null) {
            val holder = parent.getChildViewHolder(focusedChild)!!
            // The concrete decoration must be an EventsSelectionDecorator, which supplies
            // unselectedBackground for regular rows; any other subclass throws here.
            val decorator = this as EventsSelectionDecorator
            val unselect: (RecyclerView.ViewHolder) -> Unit
            when (holder) {
                is SportEventItemViewHolder -> {
                    val binding = holder.binding
                    binding.container.setBackgroundResource(R.drawable.bg_match_center_sport_event_selected)
                    binding.selectionBorder.setBackgroundResource(R.drawable.bg_match_center_event_selected_border)
                    val onUnselectedStateBackgroundSportEvent: (SportEventItemViewHolder) -> Unit = { unselected ->
                        val unselectedBinding = unselected.binding
                        unselectedBinding.container.setBackgroundResource(R.drawable.bg_match_center_sport_event_unselected)
                        unselectedBinding.selectionBorder.setBackgroundResource(R.drawable.bg_match_center_event_unselected_border)
                    }
                    // The cast is unchecked, so the closure works only when it is given a
                    // SportEventItemViewHolder; that holds because the closure is stored together
                    // with this holder.
                    unselect = onUnselectedStateBackgroundSportEvent as (RecyclerView.ViewHolder) -> Unit
                }
                is SportNoTeamEventItemViewHolder -> {
                    val binding = holder.binding
                    binding.container.setBackgroundResource(R.drawable.bg_match_center_sport_event_selected)
                    binding.selectionBorder.setBackgroundResource(R.drawable.bg_match_center_event_selected_border)
                    val onUnselectedStateBackgroundNoTeamEvent: (SportNoTeamEventItemViewHolder) -> Unit = { unselected ->
                        val unselectedBinding = unselected.binding
                        unselectedBinding.container.setBackgroundResource(R.drawable.bg_match_center_sport_event_unselected)
                        unselectedBinding.selectionBorder.setBackgroundResource(R.drawable.bg_match_center_event_unselected_border)
                    }
                    unselect = onUnselectedStateBackgroundNoTeamEvent as (RecyclerView.ViewHolder) -> Unit
                }
                is RegularEventItemViewHolder -> {
                    val binding = holder.binding
                    // The adapter must be a PeltaVioEventItemAdapter for regular rows;
                    // selectedIndex picks frame 0 or 1, and any other value hides both frames.
                    val adapter = parent.adapter as PeltaVioPreviewAdapter
                    // Only the frame at the adapter's selected index is shown, with the selected border
                    listOf(binding.firstItem.container, binding.secondItem.container).forEachIndexed { index, frame ->
                        frame.isVisible = adapter.selectedIndex == index
                        // Example: a selectedIndex of 1 hides the first frame with the unselected
                        // background and shows the second frame with a newly loaded
                        // bg_selected_border.
                        val background: Drawable? = if (adapter.selectedIndex == index) {
                            ResourcesCompat.getDrawable(frame.resources, R.drawable.bg_selected_border, null)
                        } else {
                            decorator.unselectedBackground
                        }
                        frame.background = background
                    }
                    // Undoing makes both frames visible again with the unselected background,
                    // whatever index was selected.
                    val unselectRowItem: (RegularEventItemViewHolder) -> Unit = { unselected ->
                        val unselectedBinding = unselected.binding
                        listOf(unselectedBinding.firstItem.container, unselectedBinding.secondItem.container).forEach { frame ->
                            frame.isVisible = true
                            frame.background = decorator.unselectedBackground
                        }
                    }
                    unselect = unselectRowItem as (RecyclerView.ViewHolder) -> Unit
                }
                else -> {
                    // Other holder types get no styling but are still recorded, so later draws are
                    // skipped while focus stays on them.
                    unselect = {}
                }
            }
            selection = ViewHolderRowSelection(holder, rowIndex, unselect)
        } else {
            // Focus has left the list; the old styling was already undone above, so no row stays
            // highlighted.
            selection = null
        }
    }
}
