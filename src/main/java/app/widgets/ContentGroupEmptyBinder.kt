/*
 * Matches empty content-group previews and binds no data into their holder.
 */
package app.widgets

import app.ui.empty.EmptyViewHolder
import app.preview2.PreviewViewFactory
import solretix.PreviewViewHolder
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.ContentGroupEmptyPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

class ContentGroupEmptyBinder(
    previewViewFactory: PreviewViewFactory
) : BaseWidgetAdapter(previewViewFactory) {

    override fun matches(preview: WidgetPreview): Boolean = preview is ContentGroupEmptyPreview

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as ContentGroupEmptyPreview
        // The cast is only a type check. It throws if the holder isn't an EmptyViewHolder, and
        // there is nothing else to set.
        holder as EmptyViewHolder
    }
}
