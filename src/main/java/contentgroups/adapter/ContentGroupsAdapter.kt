/*
 * Shows a submitted list of content group previews. ContentGroupDiffCallback decides which rows
 * changed, and the widget builds each row's view and fills it with the item at that position.
 */
package contentgroups.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import contentgroups.widget.ContentGroupDiffCallback
import contentgroups.widget.ContentGroupWidget
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/** The match center's list of content groups; [widget] creates and binds each row. */
class ContentGroupsAdapter(
    private val widget: ContentGroupWidget,
    diffCallback: ContentGroupDiffCallback,
) : ListAdapter<SportEventBasePreview.ContentGroupBasePreview?, ContentGroupWidget.ContentGroupViewHolder>(diffCallback) {

    /**
     * viewType is ignored, so every row gets the same kind of holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentGroupWidget.ContentGroupViewHolder =
        widget.createHolder(parent)

    override fun onBindViewHolder(holder: ContentGroupWidget.ContentGroupViewHolder, position: Int) {
        // The list's element type is nullable, so getItem can return null; bind then shows an
        // empty, unselected row.
        widget.bind(holder, getItem(position))
    }
}
