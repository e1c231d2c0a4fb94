/*
 * Accepts only the channel "all" preview of a content group. On bind it passes the all-view
 * container of the holder's channel item binding to c_2.F and reads neither the position nor the
 * preview.
 */
package app.widgets

import android.widget.LinearLayout
import app.preview2.PreviewViewFactory
import app.binding.ChannelItemBinding
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import solretix.PreviewViewHolder

class ChannelAllAdapter(
    factory: PreviewViewFactory,
) : BaseWidgetAdapter(factory) {
    override fun matches(preview: WidgetPreview): Boolean =
        preview is ContentGroupAllBasePreview.ContentGroupChannelAllPreview

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder,
    ) {
        // A null binding ends the bind with nothing changed. A binding of another type makes the
        // cast throw.
        val holderItem =
            holder.binding as ChannelItemBinding? ?: return
        com.bumptech.glide.c_2.F(holderItem.allView.container)
    }
}
