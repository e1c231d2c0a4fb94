/*
 * Accepts only empty episode previews in TileViewHolder cells. Binding does the two type casts and
 * sets nothing, so a wrong preview or holder type throws ClassCastException.
 */
package ui.episodegrid

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview

import app.ui.row.TileViewHolder

import solretix.PreviewViewHolder

class EpisodeEmptyAdapter(
    holderFactory: PreviewViewFactory
) : EpisodeGridAdapterBase(holderFactory) {

    override fun matches(preview: WidgetPreview) =
        preview is EpisodeGridBasePreview.EpisodeEmptyPreview

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as EpisodeGridBasePreview.EpisodeEmptyPreview
        holder as TileViewHolder
    }
}
