/*
 * Handles default episode previews in ProgramViewHolder cells. Both bind entry points check the
 * preview and holder types by casting and then hand off to the base onBind. The bind override only
 * repeats these casts and sets nothing on the view.
 */
package ui.episodegrid

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview

import app.ui.row.ProgramViewHolder

import recycler.PreviewHolderBase

import solretix.PreviewViewHolder

class EpisodeDefaultAdapter(
    holderFactory: PreviewViewFactory
) : EpisodeGridAdapterBase(holderFactory) {

    /**
     * Routes to the base onBind, the same target that the override below uses.
     */
    override fun onBindViewHolder(preview: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        preview as EpisodeGridBasePreview.EpisodeDefaultPreview
        holder as ProgramViewHolder
        super.onBind(position, preview, holder)
    }

    override fun onBind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as EpisodeGridBasePreview.EpisodeDefaultPreview
        holder as ProgramViewHolder
        super.onBind(position, preview, holder)
    }

    override fun matches(preview: WidgetPreview) =
        preview is EpisodeGridBasePreview.EpisodeDefaultPreview

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as EpisodeGridBasePreview.EpisodeDefaultPreview
        holder as ProgramViewHolder
    }
}
