/*
 * Preview factory for EPG content group rows. It accepts only ContentGroupPreview items and binds
 * each one by writing the preview's name into the holder's title view. The delegate factory is
 * passed straight to the EpgPreviewFactory base.
 */
package app.epg.preview

import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import ui.binding.PlayerErrorInfoItemViewHolder
import recycler.PreviewHolderBase

class ContentGroupPreviewFactory(
    delegate: PreviewViewFactory<*>
) : EpgPreviewFactory<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>(delegate) {

    override fun accepts(preview: WidgetPreview): Boolean = preview is EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview

    override fun bind(preview: EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview, p: PreviewHolderBase, position: Int) {
        // The cast throws ClassCastException if the holder is not a PlayerErrorInfoItemViewHolder,
        // and position is not used.
        val holder = p as PlayerErrorInfoItemViewHolder
        holder.binding.title.text = preview.name
    }
}
