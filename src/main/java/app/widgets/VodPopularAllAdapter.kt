/*
 * Accepts only the VOD popular "all" preview of a content group. It binds by passing the all-view
 * container of the holder's gallery asset binding to c_2.F, leaving position and preview unread.
 */
package app.widgets

import android.widget.LinearLayout
import app.preview2.PreviewViewFactory
import app.binding.GalleryAssetBinding
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import solretix.PreviewViewHolder

class VodPopularAllAdapter(
    factory: PreviewViewFactory,
) : BaseWidgetAdapter(factory) {

    override fun matches(preview: WidgetPreview): Boolean =
        preview is ContentGroupAllBasePreview.ContentGroupVodPopularAllPreview

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder,
    ) {
        // A null binding returns with no change. A binding that is not a GalleryAssetBinding makes
        // the cast throw.
        val holderItem =
            holder.binding as GalleryAssetBinding? ?: return
        com.bumptech.glide.c_2.F(holderItem.allView.container)
    }
}
