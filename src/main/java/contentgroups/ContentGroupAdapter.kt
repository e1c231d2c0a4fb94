package contentgroups

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState

/**
 * The EPG's row of content groups: each group shows its name; one position may be highlighted
 * (the group whose channels the grid shows) and one selected.
 */
class ContentGroupAdapter(
    val callbacks: ContentGroupsCallbacks,
) : ListAdapter<Any, ContentGroupAdapter.ContentGroupViewHolder>(DIFF) {

    var selectedPosition: Int? = null
        private set

    var highlightedPosition: Int? = null
        private set

    class ContentGroupViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentGroupViewHolder {
        val view = TextView(parent.context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        return ContentGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContentGroupViewHolder, position: Int) {
        val group = getItem(position) as? EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
        holder.title.text = group?.name.orEmpty()
        holder.title.isSelected = position == highlightedPosition
        holder.title.isActivated = position == selectedPosition
    }

    /** Shows [groups]; [onCommitted] gets the selected position (0 when none) once they are shown. */
    fun populateContentGroups(groups: List<Any>, onCommitted: (Int) -> Unit) {
        submitList(groups.toList()) { onCommitted(selectedPosition ?: 0) }
    }

    fun highlightPosition(position: Int) {
        val previous = highlightedPosition
        highlightedPosition = position
        previous?.let { notifyItemChanged(it) }
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun disableHighlight() {
        highlightedPosition = null
        notifyDataSetChanged()
    }

    /** Scrolls to [position] and moves the focus to its item once it is laid out. */
    fun focusOnPosition(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
        recyclerView.post {
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
        }
    }

    /** Selects the group at [position], which also becomes the list's focused position. */
    fun selectContentGroup(recyclerView: RecyclerView, position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        focusedPosition = position
        previous?.let { notifyItemChanged(it) }
        notifyItemChanged(position)
        recyclerView.scrollToPosition(position)
    }

    /** The position that last had the focus, and its item's view when it was laid out. */
    var focusedPosition: Int? = null
    var lastFocusableItemView: View? = null

    /** Moves the focus mark to [position], rebinding the item that had it. */
    fun focusChanged(position: Int) {
        val previous = focusedPosition
        focusedPosition = position
        if (previous != null && previous != position) notifyItemChanged(previous)
    }

    /** How the selected group is drawn: selected, unselected or marked as the last focused one. */
    var selectionBackground: BackgroundSelectedState = BackgroundSelectedState.UnselectedState
        private set

    fun setBackgroundState(state: BackgroundSelectedState) {
        selectionBackground = state
        selectedPosition?.let { notifyItemChanged(it) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview &&
                    newItem is EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
                ) oldItem.uuid == newItem.uuid else oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
