/*
 * Shows or hides a channel-loading placeholder row, depending on the preview's isVisible flag.
 */
package app.widgets

import android.view.View
import app.preview2.PreviewViewFactory
import solretix.PreviewViewHolder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview

class ChannelLoadingBinder(
    previewViewFactory: PreviewViewFactory
) : BaseWidgetAdapter(previewViewFactory) {

    override fun matches(preview: WidgetPreview): Boolean = preview is ChannelBasePreview.ChannelLoadingPreview

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as ChannelBasePreview.ChannelLoadingPreview
        holder.apply {
            holder.binding?.apply {
                // GONE rather than INVISIBLE, so a hidden loader takes no space in the list.
                root.visibility = if (preview.isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
