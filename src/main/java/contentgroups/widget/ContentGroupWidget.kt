package contentgroups.widget

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * Creates and binds the match center's content group rows: each group shows its name, and its
 * selection state marks the row as selected or as the last selected one.
 */
class ContentGroupWidget {

    class ContentGroupViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun createHolder(parent: ViewGroup): ContentGroupViewHolder {
        val view = TextView(parent.context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // The focused group shows the focus frame (selector_focus_frame), its name inside it.
            setBackgroundResource(R.drawable.selector_focus_frame)
            resources.getDimensionPixelSize(R.dimen.padding_6).let { setPadding(it, it, it, it) }
        }
        return ContentGroupViewHolder(view)
    }

    fun bind(holder: ContentGroupViewHolder, item: SportEventBasePreview.ContentGroupBasePreview?) {
        val group = item as? SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview
        holder.title.text = group?.name.orEmpty()
        holder.title.isSelected = group?.selectionState == SelectableItemState.SELECTED
        holder.title.isActivated = group?.selectionState == SelectableItemState.LAST_SELECTED
    }
}
