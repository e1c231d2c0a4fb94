/*
 * Binds the "view all" VOD item of a content group, passing the gallery card's "all" container to
 * c_2.F. CalveVioBinder hides this same container on its own cards, and each binder sets it on
 * every bind.
 */
package app.widgets

import app.preview2.PreviewViewFactory
import app.binding.GalleryAssetBinding
import solretix.PreviewViewHolder
import com.bumptech.glide.c_2
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview

class ContentGroupVodAllBinder(
    previewViewFactory: PreviewViewFactory
) : BaseWidgetAdapter(previewViewFactory) {

    override fun matches(preview: WidgetPreview): Boolean = preview is ContentGroupAllBasePreview.ContentGroupVodAllPreview

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as ContentGroupAllBasePreview.ContentGroupVodAllPreview
        (holder.binding as GalleryAssetBinding?)?.apply {
            c_2.F(allView.container)
        }
    }
}
