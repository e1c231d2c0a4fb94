/*
 * Preview factory for empty EPG content groups. It accepts only EmptyContentGroupPreview items and
 * binds them without touching any view. The delegate factory is passed straight to the
 * EpgPreviewFactory base.
 */
package app.epg.preview

import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import ui.binding.EmptyContentGroupViewHolder
import recycler.PreviewHolderBase

class EmptyContentGroupPreviewFactory(
    delegate: PreviewViewFactory<*>
) : EpgPreviewFactory<EpgBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview>(delegate) {

    override fun accepts(preview: WidgetPreview): Boolean = preview is EpgBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview

    /**
     * The bare cast still checks the holder type, so any other holder throws ClassCastException,
     * and preview and position are unused.
     */
    override fun bind(preview: EpgBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview, p: PreviewHolderBase, position: Int) {
        // Nothing to bind for an empty group
        p as EmptyContentGroupViewHolder
    }
}
